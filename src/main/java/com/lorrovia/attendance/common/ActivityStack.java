/*
 * Keeps a process-wide list of open activities so that one, all, or all but one can be finished
 * from anywhere. Activities enter through pushActivity and leave either when finishActivity ends
 * them or when the lifecycle callback registered on their Application reports them destroyed. The
 * single instance is created lazily under the class lock.
 */
package com.lorrovia.attendance.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的界面栈: BaseActivity 在 onCreate 时压入, 结束界面时经由这里移除.
 * 用别的方式结束的界面在销毁时移除, 栈与打开的界面保持一致.
 */
public class ActivityStack {

	private static ActivityStack instance;

	private final List<Activity> activities = new ArrayList<Activity>();
	/** 已登记销毁回调的应用 */
	private Application callbackApp;

	private ActivityStack() {
	}

	public static synchronized ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	/**
	 * The same activity pushed twice is listed twice, and each remove takes out one entry.
	 */
	public void pushActivity(Activity activity) {
		activities.add(activity);
		Application app = activity.getApplication();
		// A callback is registered only when the Application differs from the last one seen, so
		// pushing many activities of one app adds one callback, not one per activity.
		if (app != null && app != callbackApp) {
			callbackApp = app;
			app.registerActivityLifecycleCallbacks(new DestroyCallbacks());
		}
	}

	/** 结束一个界面并把它移出栈 */
	public void finishActivity(Activity activity) {
		if (activity == null) {
			return;
		}
		// Removed before finish, so the list is right at once; the destroy callback later removes
		// it again, which does nothing when it is already gone.
		activities.remove(activity);
		// An activity that is already finishing is not asked to finish a second time.
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}

	/** 结束栈中所有界面 */
	public void finishAll() {
		finishAllExcept(null);
	}

	/** 结束除 keep 以外的所有界面 */
	public void finishAllExcept(Activity keep) {
		// Loops over a copy because finishActivity removes from activities, which would otherwise
		// throw ConcurrentModificationException; with keep null every listed activity is finished.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (activity != keep) {
				finishActivity(activity);
			}
		}
	}

	/** 界面销毁时把它移出栈 */
	private class DestroyCallbacks implements Application.ActivityLifecycleCallbacks {
		@Override
		public void onActivityDestroyed(Activity activity) {
			// Covers activities that end without passing through finishActivity.
			activities.remove(activity);
		}

		/**
		 * The remaining callbacks are empty because only destruction changes the list.
		 */
		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		}

		@Override
		public void onActivityStarted(Activity activity) {
		}

		@Override
		public void onActivityResumed(Activity activity) {
		}

		@Override
		public void onActivityPaused(Activity activity) {
		}

		@Override
		public void onActivityStopped(Activity activity) {
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}
	}
}
