/*
 * User center screen: it shows the stored user's name and role, a menu list built from resource
 * arrays, and an exit button. initData builds the menu from parallel text and icon arrays and
 * fills in the name and role from the stored CloudUser. A tap on a menu row opens the activity
 * mapped to that row's position. Exit clears the saved user name and password, deletes stored
 * CloudUser rows, clears both auth tokens, stops the auth service and opens LoginActivity.
 */
package com.lorrovia.attendance.activity.fragment;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lorrovia.attendance.AttendApplication;
import com.lorrovia.attendance.R;
import com.lorrovia.attendance.manager.AuthManager;
import com.lorrovia.attendance.activity.me.AboutActivity;
import com.lorrovia.attendance.activity.me.AccountSafeActivity;
import com.lorrovia.attendance.activity.me.ContactActivity;
import com.lorrovia.attendance.activity.me.FeedbackActivity;
import com.lorrovia.attendance.activity.me.LoginActivity;
import com.lorrovia.attendance.activity.me.RecommendActivity;
import com.lorrovia.attendance.activity.me.ServcieSettingActivity;
import com.lorrovia.attendance.activity.me.VersionActivity;
import com.lorrovia.attendance.adapter.MenuAdapter;
import com.lorrovia.attendance.bean.MenuInfo;
import com.lorrovia.attendance.bean.param.AuthParam;
import com.lorrovia.attendance.bean.response.CloudUser;
import com.lorrovia.attendance.util.AuthStorage;
import com.lorrovia.attendance.view.CustomListView;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类描述：用户中心
 */
public class UserCenterFragment extends BaseFragment{
	@ViewInject(R.id.tv_name) TextView nameView;
	@ViewInject(R.id.tv_role) TextView roleView;
	@ViewInject(R.id.listview) CustomListView menuList;
	
	private void initMenu() {
		// Texts and icons are paired by index, so the icon array must line up with the text array.
		// A missing or non-resource icon entry gives 0 through getResourceId's default.
		String[] strMenus = getResources().getStringArray(R.array.personal_center_menu_texts);
		TypedArray tyArray = getResources().obtainTypedArray(R.array.personal_center_menu_icons);
		int size = strMenus.length;
		List<MenuInfo> menus = new ArrayList<MenuInfo>();
		for(int i=0; i<size; i++){
			menus.add(new MenuInfo(tyArray.getResourceId(i, 0), strMenus[i]));
		}
		// The TypedArray must not be read after recycle, so all icon ids are read in the loop
		// above.
		tyArray.recycle();
		MenuAdapter adapter = new MenuAdapter(activity, menus);
		menuList.setAdapter(adapter);
	}
	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.main_fragment_user,container,false);
	}

	@Override
	public void initData() {
		initMenu();
		// Each getUser call is a separate database query, and both need a stored CloudUser with a
		// non-null user type for equals.
		nameView.setText(super.getUser().getUserName());
		String type = super.getUser().getUserType();
		String role = "";
		// Only the codes "0", "1" and "2" choose a role label; any other value keeps role at its
		// initial value.
		if(type.equals("0")){
			role = "";
		}else if(type.equals("1")){
			role = "";
		}else if(type.equals("2")){
			role = "";
		}
		roleView.setText(role);
		
	}

	@Override
	public void initListener() {
		
	}
	
	/**
	 * Positions follow the order of personal_center_menu_texts: 0 opens AccountSafeActivity, 1
	 * ServcieSettingActivity, 2 FeedbackActivity and 3 VersionActivity. Any other row opens
	 * nothing, so reordering the array means changing this switch.
	 */
	@OnItemClick(R.id.listview)
	public void onMenuItemClick(AdapterView<?> parent, View view, int position,long id) {
		Class<?> action = null;
		switch (position) {
		case 0:
			action = AccountSafeActivity.class;
			break;
		case 1:
			action = ServcieSettingActivity.class;
			break;
		case 2:
			action = FeedbackActivity.class;
			break;
		case 3:
			action = VersionActivity.class;
			break;
		default:
			break;
		}
		if(action != null)
			startActivity(new Intent(activity, action));
	}
	
	/**
	 * Maps six positions, 0 to 5; unlike onMenuItemClick, position 1 opens RecommendActivity, and
	 * positions 4 and 5 open AboutActivity and ContactActivity.
	 */
	public void onItemClickV1(AdapterView<?> parent, View view, int position,long id) {
		Class<?> action = null;
		switch (position) {
		case 0:
			action = AccountSafeActivity.class;
			break;
		case 1:
			action = RecommendActivity.class;
			break;
		case 2:
			action = FeedbackActivity.class;
			break;
		case 3:
			action = VersionActivity.class;
			break;
		case 4:
			action = AboutActivity.class;
			break;
		case 5:
			action = ContactActivity.class;
			break;

		default:
			break;
		}
		if(action != null)
			startActivity(new Intent(activity, action));
	}
	
	@OnClick(R.id.btn_exit) 
	public void clickExitSign(View view){
		// The application object holds the shared in-memory AuthParam that is nulled and saved
		// below.
		AttendApplication application=(AttendApplication) getActivity().getApplicationContext();
		AuthParam param =	application.getAuthParam();
		param.setUserName(null);
		param.setPassword(null);
		// The credentials are saved before the try block, so they stay cleared even if deleting
		// users fails. In that case the tokens are kept and LoginActivity is not started.
		AuthStorage.saveAuthParam(getActivity().getApplicationContext(), param);
		try {
			super.getDb().deleteAll(CloudUser.class);
			AuthManager.getInstance().setAppToken(null);
			AuthManager.getInstance().setUserToken(null);
		    AuthManager.getInstance().stopAuthService(); 
			startActivity(new Intent(activity, LoginActivity.class));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

}
