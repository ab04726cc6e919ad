/*
 * Offers two registration buttons before the registration form. Both open RegisterActivity and
 * differ only in the "Version" extra they pass.
 */
package com.lorrovia.attendance.activity.me;

import android.content.Intent;
import android.view.View;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.BaseActivity;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 填写注册信息前选择界面
 */
public class SelectRegisterActivity extends BaseActivity {


    @OnClick({R.id.btn_register2, R.id.btn_register1})
    public void clickJumpRegister(View view) {

        Intent gotoRegister = new Intent(this, RegisterActivity.class);

        // btn_register1 sends 5 and btn_register2 sends 3. RegisterActivity reads the extra in
        // initData and submits it as the registration version.
        switch (view.getId()) {
            case R.id.btn_register1:
                gotoRegister.putExtra("Version", 5);
                break;
            case R.id.btn_register2:
                gotoRegister.putExtra("Version", 3);
                break;
        }

        startActivity(gotoRegister);
    }


    @Override
    public void setupLayout() {
        setContentView(R.layout.activity_select_register);
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }
}
