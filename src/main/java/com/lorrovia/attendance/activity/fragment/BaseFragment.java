/*
 * Abstract base for the app's fragments. onCreateView stores the host activity, asks the subclass
 * for its root view through createView, injects annotated view fields and event handlers with
 * xUtils ViewUtils, and then calls initData and initListener in that order, so both can use
 * injected views. It also provides a loading dialog that is created once and reused, and a
 * database handle opened on first use, from which getUser reads the first stored CloudUser.
 */
package com.lorrovia.attendance.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrovia.attendance.bean.response.CloudUser;
import com.lorrovia.attendance.view.LoadingDialog;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;

/**
 * 
 * 类描述：Fragment基类
 */
public abstract class BaseFragment extends Fragment{
	/**
	 * Set in onCreateView, so showLoading and getDb must not run before that.
	 */
	public Activity activity;
	public LoadingDialog loadingDialog;
	public View rootView;
	private DbUtils db;

	public void dismissLoading() {
		if (loadingDialog != null)
			loadingDialog.dismiss();
	}

	public abstract void initData();

	public abstract void initListener();

	public void showLoading(String message) {
		// The dialog is created once per fragment and reused, and each call only replaces its
		// message.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(activity);
		}
		loadingDialog.setMessage(message);
		// Not cancelable, so only dismissLoading closes it.
		loadingDialog.setCancelable(false);
		loadingDialog.show();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		activity = getActivity();
		// createView must run before injection because ViewUtils.inject looks up the annotated
		// views inside this root.
		rootView = createView(inflater, container, savedInstanceState);
		ViewUtils.inject(this, rootView);
		initData();
		initListener();
		return rootView;
	}

	public abstract View createView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState);
	
	/**
	 * Runs a fresh query on each call and returns null when the lookup throws DbException, which
	 * is only printed.
	 */
	public CloudUser getUser() {
		CloudUser user = null;
		try {
			user = getDb().findFirst(CloudUser.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return user;
	}

	public DbUtils getDb() {
		// Opened on first use with activity as context, so it depends on onCreateView having run.
		if (db == null) {
			db = DbUtils.create(activity, "zhongke");
		}
		return db;
	}
}
