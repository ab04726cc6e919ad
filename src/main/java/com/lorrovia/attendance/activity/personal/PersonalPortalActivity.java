/*
 * Home grid of the personal portal: it turns the current user's menu string into up to four
 * feature tiles, each tied to the activity it opens. initView parses the string into menuIds,
 * initMenu maps each id to a MenuInfo and installs the adapter, and onItemClick checks the product
 * tier, clears any stored employee and department selection and starts the tile's activity. The
 * back key sends a side-menu broadcast and applies a press-twice-to-exit rule.
 */
package com.lorrovia.attendance.activity.personal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.BaseActivity;
import com.lorrovia.attendance.adapter.PersonalPortalAdapter;
import com.lorrovia.attendance.common.ActivityStack;
import com.lorrovia.attendance.manager.AuthManager;
import com.lorrovia.attendance.bean.MenuInfo;
import com.lorrovia.attendance.bean.response.DepartmentResponse;
import com.lorrovia.attendance.bean.response.EmployeeResponse;
import com.lorrovia.attendance.util.ToastUtil;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 个人门户
 * 
 */
public class PersonalPortalActivity extends BaseActivity {

    @ViewInject(R.id.gridview)
    GridView gridView;

    private final Class[] menuActivities = new Class[]{
            AttendanceActivity.class, ApplyRecordActivity.class, LeaveAloneActivity.class, ApprovalActivity.class,
    };

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private long lastBackTime;

    @Override
    public void setupLayout() {
        setContentView(R.layout.activity_personal_portal);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        String menuStr = getCurrentUser().getMenuList();
        // Groups are separated by semicolons, each written as group:ids with comma-separated ids;
        // for "1:5;2:1,3" only group "2" is used, giving ids "1" and "3", and the loop stops at
        // the first such group.
        String[] groups = menuStr.split(";");
        for (int i = 0; i < groups.length; i++) {
            String[] parts = groups[i].split(":");
            if (parts.length == 2 && parts[0].equals("2")) {
                if (!TextUtils.isEmpty(groups[i].split(":")[1])) {
                    String[] ids = groups[i].split(":")[1].split(",");
                    menuIds.addAll(Arrays.asList(ids));
                }
                break;
            }
        }
        initMenu();
    }

    private List<String> menuIds = new ArrayList<String>();

    private void initMenu() {
        int size = menuIds.size();
        List<MenuInfo> menuInfos = new ArrayList<MenuInfo>();
        for (int i = 0; i < size; i++) {
            MenuInfo menu = null;
            // Each id must be an integer string or parseInt throws; ids 1 to 4 use menuActivities
            // entries 0 to 3, other ids add no tile, and a repeated id adds a repeated tile.
            switch (Integer.parseInt(menuIds.get(i))) {
                case 1:
                    menu = new MenuInfo(R.drawable.icon_self_inquiry, getString(R.string.text_personal_query),
                            menuActivities[0]);
                    break;
                case 2:
                    menu = new MenuInfo(R.drawable.icon_apply_query, getString(R.string.text_personal_apply),
                            menuActivities[1]);
                    break;
                case 3:
                    menu = new MenuInfo(R.drawable.icon_buffet_leave, getString(R.string.text_personal_sick_leave),
                            menuActivities[2]);
                    break;
                case 4:
                    menu = new MenuInfo(R.drawable.icon_approval, getString(R.string.text_personal_approval),
                            menuActivities[3]);
                    break;
            }
            if (menu != null)
                menuInfos.add(menu);
        }
        PersonalPortalAdapter adapter = new PersonalPortalAdapter(this, menuInfos);
        gridView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
    }


    @OnItemClick(R.id.gridview)
    public void onItemClick(AdapterView<?> parent, View view,
                            final int position, long id) {
        //产品类型为3时只有第一项功能可用
        if (getCurrentUser().getProductType().equals("3") && position != 0) {
            ToastUtil.show(activity, "需要付费后才能使用高级版功能");
            return;
        }
        try {
            // Removing these rows makes screens that read them with findFirst, such as
            // PersonalApplyActivity and PersonalPositionDetailActivity, fall back to the current
            // user; a database error is only logged and the launch goes ahead.
            getDbUtils().deleteAll(EmployeeResponse.class);
            getDbUtils().deleteAll(DepartmentResponse.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        MenuInfo menu = (MenuInfo) parent.getItemAtPosition(position);
        Intent intent = new Intent(activity, menu.getCla());

        // ApplyRecordActivity is the only target given an extra, type_ApplyRecordActivity set to
        // 2.
        if (menu.getCla() == ApplyRecordActivity.class) {
            intent.putExtra("type_ApplyRecordActivity", 2);
        }

        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consume = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //发送侧边栏广播
            Intent intent = new Intent();
            // This broadcast goes out on every back press, before the exit check.
            intent.setAction("actiion_sliding_menu");
            sendBroadcast(intent);

            //双击退出
            long currentTime = System.currentTimeMillis();
            // Presses at 0 ms and 1500 ms exit, while presses at 0 and 2500 ms show the hint
            // twice; exiting stops the auth service, then finishes every activity in
            // ActivityStack.
            if (currentTime - lastBackTime > 2000) {
                ToastUtil.show(this, getString(R.string.exit_app));
                this.lastBackTime = currentTime;
            } else {
                AuthManager.getInstance().stopAuthService();
                ActivityStack.getInstance().finishAll();
                System.gc();
            }
            // Back is always consumed, so the default back handling never runs here; other keys go
            // to the superclass.
            consume = true;
        } else {
            consume = super.onKeyDown(keyCode, event);
        }
        return consume;
    }

}
