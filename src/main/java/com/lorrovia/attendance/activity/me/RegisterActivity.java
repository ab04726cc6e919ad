/*
 * Collects the details for a new company account, requests an SMS code for the entered phone
 * number and submits the registration. clickGetCode and clickSubmitRegister validate fields in
 * form order and stop at the first failing one with a toast. They then start RegisterSmsTask or
 * RegisterTask with the shared, lazily created UserService. The company scale field is filled from
 * SelectScaleActivity's result, which supplies the chosen text and its index, kept as the field's
 * tag. The registration version comes from the launching intent.
 */
package com.lorrovia.attendance.activity.me;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.BaseActivity;
import com.lorrovia.attendance.activity.SelectScaleActivity;
import com.lorrovia.attendance.service.UserService;
import com.lorrovia.attendance.bean.param.RegistUserInfo;
import com.lorrovia.attendance.bean.param.SendSmsCodeRequest;
import com.lorrovia.attendance.util.ToastUtil;
import com.lorrovia.attendance.util.ValidateUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 注册页
 */
public class RegisterActivity extends BaseActivity {

    @ViewInject(R.id.et_company)
    EditText etPhone;

    @ViewInject(R.id.et_code)
    EditText etCode;

    @ViewInject(R.id.et_password)
    EditText etPassword;

    @ViewInject(R.id.et_confirm_password)
    EditText etConfirmPassword;

    @ViewInject(R.id.et_company_name)
    EditText etCompanyName;

    /**
     * Holds the selected scale text, and its tag carries the zero-based index returned by
     * SelectScaleActivity; submission needs both.
     */
    @ViewInject(R.id.et_company_scale)
    EditText etCompanyScale;

    @ViewInject(R.id.et_register_name)
    EditText etRegisterName;

    @ViewInject(R.id.et_email)
    EditText etEmail;

    @ViewInject(R.id.cb_agree)
    CheckBox cbAgree;

    @ViewInject(R.id.tv_get_code)
    TextView tvGetCode;

    @ViewInject(R.id.btn_submit_register)
    Button btnSubmitRegister;

    @ViewInject(R.id.tv_agreement)
    TextView tvAgreement;

    private UserService userService;

    /**
     * Sent as the registration version. It is 3 unless the launching intent supplies a "Version"
     * extra, which initData reads.
     */
    private int version = 3;

    /**
     * Created in loadData, and unregistered from LocalBroadcastManager in onDestroy when not null.
     */
    BroadcastReceiver smsReceiver;
    RegistrationHelper registrationHelper;

    /**
     * Restores the get-code view to a blue, enabled state reading "重新发送", so another code can be
     * requested.
     */
    void resetSendCodeButton(TextView tv) {
        tv.setBackgroundResource(R.drawable.button_bg_blue);
        tv.setText("重新发送");
        tv.setEnabled(true);
    }

    @Override
    public void setupLayout() {
        setContentView(R.layout.activity_register);
    }

    @Override
    public void initView() {
        super.setTitleRes(R.string.register);

        String temp = getString(R.string.text_agreement);
        SpannableString str = new SpannableString(temp);
        int color = getResources().getColor(R.color.color_blue_top);
        // Colors the characters at indices 12 to 15 (end index 16 is exclusive) of the agreement
        // text; the text resource must be at least 16 characters long for setSpan to accept this
        // range.
        str.setSpan(new ForegroundColorSpan(color), 12, 16,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(str);

        cbAgree.setOnCheckedChangeListener(new AgreeCheckListener(this));
    }

    @OnClick(R.id.tv_get_code)
    public void clickGetCode(View view) {
        // The phone number is read from etPhone. clickSubmitRegister repeats the same empty and
        // format checks.
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "请输入手机号");
            return;
        }
        if (!ValidateUtils.isPhoneNumber(phone)) {
            ToastUtil.show(this, "请输入正确的手机号");
            return;
        }

        SendSmsCodeRequest request = new SendSmsCodeRequest();
        request.setPhoneNumber(phone);

        new RegisterSmsTask(this, getUserService(), request).execute(new Void[0]);
    }

    @OnClick(R.id.tv_agreement)
    public void clickJumpAgreement(View view) {


    }

    @OnClick(R.id.et_company_scale)
    public void clickSelectScale(View view) {

        Intent gotoSelect = new Intent(this, SelectScaleActivity.class);

        // Uses request code 0. onActivityResult does not check the request code, so any successful
        // result fills the scale field.
        startActivityForResult(gotoSelect, 0);
    }

    @OnClick(R.id.btn_submit_register)
    public void clickSubmitRegister(View view) {
        // 手机号
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "请输入手机号");
            return;
        }
        if (!ValidateUtils.isPhoneNumber(phone)) {
            ToastUtil.show(this, "请输入正确的手机号");
            return;
        }
        // 短信验证码
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(this, "请输入短信验证码");
            return;
        }
        // 密码
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(this, "请输入登录密码");
            return;
        }
        // 确认密码
        String confirmPassword = etConfirmPassword.getText().toString();
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.show(this, "请输入确认密码");
            return;
        }
        if (!password.equals(confirmPassword)) {
            ToastUtil.show(this, "确认密码不一致");
            return;
        }
        // 企业名称
        String companyName = etCompanyName.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.show(this, "请输入企业名称");
            return;
        }
        // 企业规模
        String companyScale = etCompanyScale.getText().toString();
        // The tag check rejects scale text that has no selection index; here only onActivityResult
        // sets that tag.
        if (TextUtils.isEmpty(companyScale) || etCompanyScale.getTag() == null) {
            ToastUtil.show(this, "请选择企业规模");
            return;
        }
        // 注册姓名
        String registerName = etRegisterName.getText().toString();
        if (TextUtils.isEmpty(registerName)) {
            ToastUtil.show(this, "请输入注册姓名");
            return;
        }
        // 邮箱
        String email = etEmail.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.show(this, "请输入邮箱");
            return;
        }
        if (!ValidateUtils.isEmail(email)) {
            ToastUtil.show(this, "请输入正确的邮箱");
            return;
        }

        RegistUserInfo info = new RegistUserInfo();

        info.setType(1);
        info.setPhoneNumber(phone);
        info.setPassword(password);
        info.setCompanyName(companyName);
        // The company name is sent as both the full name and the short name.
        info.setCompanyShortName(companyName);
        // The scale sent is the selected index plus one, so the first entry (index 0) is sent as
        // "1".
        info.setScale(String.valueOf(((Integer) etCompanyScale.getTag() + 1)));
        info.setUserName(registerName);
        info.setEmail(email);
        info.setClientType(3);
        info.setPlatform("android");
        info.setVersion(String.valueOf(version));
        info.setVerifyCode(code);

        new RegisterTask(this, getUserService(), info, phone, password).execute(new Void[0]);
    }

    /**
     * Created on first use with the application context, then reused for both the SMS task and the
     * registration task.
     */
    public UserService getUserService() {
        if (userService == null) {
            userService = new UserService(getApplicationContext());
        }
        return userService;
    }

    @Override
    public void loadData() {
        smsReceiver = new SmsReceiver(this);
    }

    @Override
    public void initData() {
        // SelectRegisterActivity sends 5 or 3 here; if the extra is missing, the field's default
        // of 3 is kept.
        version = getIntent().getIntExtra("Version", version);
    }

    final void unregisterSmsReceiver() {
        if (smsReceiver != null) {
            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
            lbm.unregisterReceiver(smsReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterSmsReceiver();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Expects the result intent to carry "text" for display and "index" for the tag.
            String value = data.getExtras().getString("text");
            etCompanyScale.setText(value);
            etCompanyScale.setTag(data.getExtras().getInt("index"));
        }
    }
}
