/*
 * Callback the main tab host activity implements to learn which tab tag was selected.
 */
package com.lorrovia.attendance.activity.fragment;

/**
 * 
 * 类描述：主界面Tab切换的回调
 */
public interface TabSelectListener {

	public void onTabSelected(String tabHostViewId);
}
