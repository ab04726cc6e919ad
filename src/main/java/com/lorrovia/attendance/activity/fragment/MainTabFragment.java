/*
 * Builds the main tab bar from the logged-in user's menu list. initData parses
 * CloudUser.getMenuList into numeric menu types, and setupTabs maps each type from 1 to 4 to a
 * title, an icon and an activity, then adds a tab that hosts that activity. Tab contents are full
 * activities run by a LocalActivityManager created in createView, and the fragment forwards its
 * resume, pause and destroy to it. The host activity must implement TabSelectListener: onAttach
 * casts to it, and every later tab change passes the tab's tag on to it.
 */
package com.lorrovia.attendance.activity.fragment;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.manager.ManagementPortalActivity;
import com.lorrovia.attendance.activity.message.MessageActvity;
import com.lorrovia.attendance.activity.personal.PersonalPortalActivity;
import com.lorrovia.attendance.activity.position.PositionAttendanceActivity;
import com.lorrovia.attendance.bean.response.CloudUser;
import com.lorrovia.attendance.util.ToastUtil;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类描述：主界面的Fragment页面
 */
public class MainTabFragment extends BaseFragment implements TabHost.OnTabChangeListener{
	
	@ViewInject(R.id.tabhost) TabHost tabHost;
	private LayoutInflater inflater;
	/**
	 * Created in createView, before initData calls setupTabs, which hands it to tabHost.setup; the
	 * lifecycle forwarding below relies on it.
	 */
	private LocalActivityManager activityManager;
	/**
	 * Cleared at the start of each initData, so re-creating the view does not duplicate menu types
	 * or tabs.
	 */
	private List<Integer> menuTypes = new ArrayList<Integer>();
	
	
	private View createTabIndicator(String tabIndicator,int iconRid){
		View indicatorView = inflater.inflate(R.layout.main_tab_item, null);
		TextView tv = (TextView) indicatorView.findViewById(R.id.tab_title);
		tv.setText(tabIndicator);
		ImageView tabIcon = (ImageView) indicatorView.findViewById(R.id.tab_icon);
		tabIcon.setImageResource(iconRid);
		return indicatorView;
	}
	
	/**
	 * The menu type travels to the hosted activity as an int extra, and the tag given to
	 * newTabSpec is the string TabHost later reports to onTabChanged.
	 */
	private TabHost.TabSpec createTabSpec(String tabIndicator,int iconRid,Class<?> action,int menuType){
		Intent intent = new Intent(activity, action);
		intent.putExtra("", menuType);
		return tabHost.newTabSpec(tabIndicator).setIndicator(createTabIndicator(tabIndicator, iconRid)).setContent(intent);
	}
	
	private void setupTabs(){
		// Intent-based tab content needs the TabHost set up with an activity manager before any
		// addTab.
		tabHost.setup(activityManager);
		int size = menuTypes.size();
		for(int i=0; i<size; i++){
			int menuType = menuTypes.get(i);
			Class<?> action = null;
			int icon = 0;
			String title = null;
			// A type outside 1 to 4 leaves action null and icon 0, so it is skipped below.
			switch (menuType) {
			case 1:
				title = "";
				icon = R.drawable.tab_icon_message_x;
				action = MessageActvity.class;
				break;
			case 2:
				title = "";
				icon = R.drawable.tab_icon_personal_portal_x;
				action = PersonalPortalActivity.class;
				break;
			case 3:
				title = "";
				icon = R.drawable.tab_icon_manager_portal_x;
				action = ManagementPortalActivity.class;
				break;
			case 4:
				icon = R.drawable.tab_icon_position_attendance_x;
				title = "";
				action = PositionAttendanceActivity.class;
				break;

			default:
				break;
			}
			// A tab is added only when action, icon and title are all set, so an unmapped menu
			// type produces no tab.
			if(action != null && icon != 0 && !TextUtils.isEmpty(title)){
				tabHost.addTab(createTabSpec(title, icon, action, menuType));
			}
		}
	}
	
	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		// true puts the manager in single-activity mode, and dispatchCreate restores the embedded
		// activities' state from savedInstanceState.
		activityManager = new LocalActivityManager(activity, true) ;
		activityManager.dispatchCreate(savedInstanceState) ;
		return inflater.inflate(R.layout.main_fragment_content,container,false);
	}

	@Override
	public void initData() {
		menuTypes.clear();
		// Dereferenced at once, so a CloudUser must already be stored, for example after login.
		CloudUser user = super.getUser();
		String strMenuList = user.getMenuList();
		if(!TextUtils.isEmpty(strMenuList)){
			String[] strMenus = strMenuList.split("");
			for(int i = 0; i < strMenus.length; i++){
				String[] menuType = strMenus[i].split("");
				// Each entry adds exactly one menu type: the entry itself when it has one part,
				// otherwise its first part. Text that is not numeric makes Integer.parseInt throw
				// NumberFormatException.
				if (menuType.length == 1) {
					menuTypes.add(Integer.parseInt(strMenus[i]));
				}else {
					menuTypes.add(Integer.parseInt(strMenus[i].split("")[0]));
				}
			}
			setupTabs();
			// The listener is registered after the first tab is selected, so this initial
			// selection does not reach it.
			tabHost.setCurrentTab(0);
			tabHost.setOnTabChangedListener(this);
		}else {
			// With no menu list, no tabs are built and the listener is never registered.
			ToastUtil.show(activity, "");
		}
		
	}

	@Override
	public void initListener() {
		
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Wraps a failed cast in a new ClassCastException whose message starts with the
			// activity's toString.
			listener = (TabSelectListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + "");
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		activityManager.dispatchResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// isFinishing tells the embedded activities whether the host is being finished or only
		// paused.
		activityManager.dispatchPause(activity.isFinishing());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		activityManager.dispatchDestroy(activity.isFinishing());
	}
	
	@Override
	public void onTabChanged(String tabHostViewId) {
		// listener is set in onAttach, which runs before any tab can change.
		listener.onTabSelected(tabHostViewId);
	}
	
	private TabSelectListener listener;

}
