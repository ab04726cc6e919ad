/*
 * Manager home screen with two entries, employee search and the department menu. initView sizes
 * both images and shows an entry only when the user's menu list grants it. The back key sends a
 * broadcast on every press. A second press within 2000 ms stops the auth service and finishes all
 * activities.
 */
package com.lorrovia.attendance.activity.manager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.BaseActivity;
import com.lorrovia.attendance.manager.AuthManager;
import com.lorrovia.attendance.common.ActivityStack;
import com.lorrovia.attendance.util.ScreenUtil;
import com.lorrovia.attendance.util.ToastUtil;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class ManagementPortalActivity extends BaseActivity {

	// 被选中要显示的布局
	@ViewInject(R.id.layout_employee)
	LinearLayout employeeLayout;
	@ViewInject(R.id.layout_department)
	LinearLayout departmentLayout;

	@ViewInject(R.id.img_employee)
	ImageView employeeImage;
	@ViewInject(R.id.img_department)
	ImageView departmentImage;

	private long lastBackTime;

	@OnClick(R.id.btn_employee)
	public void clickEmployee(View view) {
		startActivity(new Intent(this, EmployeeSearchActivity.class));
	}

	@OnClick(R.id.btn_department)
	public void clickDepartment(View view) {
		startActivity(new Intent(this, DepartmentClassifyActivity.class));
	}

	@Override
	public void setupLayout() {
		setContentView(R.layout.activity_management_portal);
	}

	@Override
	public void initData() {

	}

	@Override
	public void initView() {

		// 自适应屏幕大小
		int imgW = ScreenUtil.getScreenWidth(activity) / 2;
		int imgH = ScreenUtil.getScreenHeight(activity) / 4;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgW, imgH);
		employeeImage.setLayoutParams(params);
		departmentImage.setLayoutParams(params);

		// Entries are separated by ";" and have the form group:items, with the items
		// comma-separated. Only group "3" counts; for example, "1:2;3:1,2" shows both layouts and
		// "3:2" shows only the department one. Entries that do not split into exactly two parts
		// are skipped. This code only ever makes a layout visible and never hides one.
		String[] menuItems = getCurrentUser().getMenuList().split(";");
		for (int i = 0; i < menuItems.length; i++) {
			if (menuItems[i].split(":").length == 2) {
				if (menuItems[i].split(":")[0].equals("3")) {
					if (!TextUtils.isEmpty(menuItems[i].split(":")[1])) {
						String[] menus = menuItems[i].split(":")[1].split(",");
						for (int j = 0; j < menus.length; j++) {
							if (menus[j].equals("1")) {
								// 显示View需要以下语句
								employeeLayout.setVisibility(View.VISIBLE);
							} else if (menus[j].equals("2")) {
								departmentLayout.setVisibility(View.VISIBLE);
							}
						}
					}
					// Stops at the first group "3" entry, so any later "3" entries are ignored.
					break;
				}
			}
		}
	}

	@Override
	public void loadData() {

	}

	/** 按两次退出应用 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setAction("actiion_sliding_menu");
			// This broadcast is sent on every back press, whether it is the first or the second.
			sendBroadcast(intent);

			long currentTime = System.currentTimeMillis();

			// lastBackTime starts at 0, so the first press always shows the toast. A second press,
			// for example 1500 ms later, exits.
			if ((currentTime - lastBackTime) > 2000) {
				ToastUtil.show(this, getString(R.string.exit_app));
				lastBackTime = currentTime;
			} else {
				AuthManager.getInstance().stopAuthService();
				ActivityStack.getInstance().finishAll();
				System.gc();
			}
			// Returning true stops the default back handling from finishing only this activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
