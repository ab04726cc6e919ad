/*
 * Gives every screen a fixed start-up order. onCreate hides the title bar and pushes the activity
 * onto ActivityStack. It then calls setupLayout, xUtils view injection, initData, initView and
 * loadData in turn, so a subclass must set its content view in setupLayout before any injected
 * field is used. Shared helpers cover the loading and failed views, a loading dialog, the
 * "zhongke" database and its first CloudUser row, a local picture receiver, and filling a
 * FlowCreateRequest. onDestroy unregisters that receiver and cancels the stored request.
 */
package com.lorrovia.attendance.activity;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.receiver.GetPicturePathReceiver;
import com.lorrovia.attendance.bean.param.FlowCreateRequest;
import com.lorrovia.attendance.bean.response.CloudUser;
import com.lorrovia.attendance.common.ActivityStack;
import com.lorrovia.attendance.view.LoadingDialog;
import com.lorrovia.attendance.view.PullToRefreshView;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;

import java.util.ArrayList;
import java.util.List;

/*
 * 作用: 这个抽象类继承了FragmentActivity 
 *      他的作用在于抽象出Activity内置的一些函数 ,子继承需要实现
 * */
public abstract class BaseActivity extends FragmentActivity {
	// 自定义的广播,用于处理相机回调
	public GetPicturePathReceiver pictureReceiver;
	public Activity activity;
	public LoadingDialog loadingDialog;
	// 请求的过程中，会返回一个请求对象
	public HttpHandler<String> requestHandle;
	// 保存的Activity信息
	public Bundle savedState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setupLayout calls setContentView, because Android rejects window
		// features requested after content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity = this;
		savedState = savedInstanceState;
		// 将当前Activity推送到栈中
		ActivityStack.getInstance().pushActivity(activity);
		setupLayout(); 	// 设置布局
		// Injection reads views from the content view, so it comes after setupLayout and before
		// the hooks that use the injected fields.
		ViewUtils.inject(activity);  // 注入
		initData();		// 初始化数据
		initView();		// 初始化view 
		loadData();		// 加载数据
	}

	/**
     * 必须实现这个函数,里面有一行代码设置activity 想要显示的布局
     */
	public abstract void setupLayout();
	// 初始化数据
	public void initData() {}
	// 初始化View
	public abstract void initView();
	// 加载数据
	public abstract void loadData();
	// 设置标题
	public void setTitleText(String text) {
		((TextView) findViewById(R.id.top_title)).setText(text);
	}
	// 设置标题
	public void setTitleRes(int resId) {
		((TextView) findViewById(R.id.top_title)).setText(resId);
	}
	// loading is visibile
	public void setLoadingVisibility(int visibility) {
		// These view helpers need the layout to contain data_loading, data_failed and top_title;
		// without them findViewById returns null and the call throws.
		findViewById(R.id.data_loading).setVisibility(visibility);
	}

	// 设置加载失败时失败的可见性   和  是否添加重新请求数据的监听器
	public void setFailedVisibility(int visibility) {
		// A retry listener is attached only when the view is shown; hiding the view leaves any
		// earlier listener in place.
		LinearLayout fail = (LinearLayout) findViewById(R.id.data_failed);
		// 设置view的可见性
		fail.setVisibility(visibility);
		// 如果表现为可见
		if (visibility == LinearLayout.VISIBLE) {
		    // 添加重新加载数据,可用户体验
			fail.setOnClickListener(new RetryClickListener(this));
		}
	}
	// 设置PullToView view 的三个状态
	public void finishRefresh(PullToRefreshView view, boolean success,
			boolean isExist) {
	    // 数据加载view的显示状态 设置为不可见
		setLoadingVisibility(View.GONE);
		// 如果加载完成 且 集合为空
		if (success && !isExist)
			// 显示失败的布局
			setFailedVisibility(View.VISIBLE);
		// 把pullhead 隐藏
		view.onHeaderRefreshComplete();
		// 把pulltofooter 隐藏
		view.onFooterRefreshComplete();
	}
	
	// 更新界面状态   兼容没有 pulltoview的情况
	public void updateDataState(boolean isExist) {
	    // 把数据加载view的显示状态 设置为不可见
		setLoadingVisibility(View.GONE);
		// 如果 集合为空
		if (!isExist)
			// 显示 失败的view
			setFailedVisibility(View.VISIBLE);
	}

	/**
	 * Usable as a layout onClick handler; the view argument is ignored.
	 */
	public void rebackClick(View view) {
		ActivityStack.getInstance().finishActivity(activity);
	}

	public void showLoading(String text) {
		// The dialog is built once and reused; because it cannot be cancelled, it stays up until
		// dismissLoading is called.
		if (null == loadingDialog) {
			loadingDialog = new LoadingDialog(activity);
		}
		loadingDialog.setMessage(text);
		loadingDialog.setCancelable(false);
		loadingDialog.show();
	}

	public void dismissLoading() {
		// Does nothing if showLoading was never called.
		if (null != loadingDialog) {
			loadingDialog.dismiss();
		}
	}

	// 注册拍照广播
	public void registerScreenReceiver() {
		// Registered with LocalBroadcastManager for action "PICTURE", so only local broadcasts
		// reach it; onDestroy unregisters it.
		pictureReceiver = new GetPicturePathReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("PICTURE");
		LocalBroadcastManager.getInstance(this).registerReceiver(pictureReceiver, filter);
	}

	public GetPicturePathReceiver getPictureReceiver() {
		return pictureReceiver;
	}

	// 隐藏键盘
	public void hideKeyboard() {
		// Any exception while hiding the keyboard is ignored.
		try {
			View view = getCurrentFocus();
			if (null != view) {
				InputMethodManager manager = (InputMethodManager) this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				manager.hideSoftInputFromWindow(view.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} catch (Exception e) {
		}
	}

	public DbUtils getDbUtils() {
		// Every caller opens the database by the same name, "zhongke", which AlarmScheduler also
		// uses.
		return DbUtils.create(activity, "zhongke");
	}

	public CloudUser getCurrentUser() {
		try {
			// The first CloudUser row is taken as the signed-in user; a database error gives null.
			return getDbUtils().findFirst(CloudUser.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (pictureReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(
					pictureReceiver);
		}
		pictureReceiver = null;
		// Cancels whatever request a subclass stored in requestHandle.
		if (requestHandle != null)
			requestHandle.cancel();
	}

	// 点击back按钮之后
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // 点击手机上的后退键,结束当前activity
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// After ActivityStack finishes the screen, the key is still passed on to the default
			// handler.
			ActivityStack.getInstance().finishActivity(activity);
		}
		return super.onKeyDown(keyCode, event);
	}

	public void fillFlowRequest(FlowCreateRequest request) {
		request.setApplicantStatus("0");
		// Each getCurrentUser call is a fresh database query, and a missing user row makes these
		// calls throw. For example, userType "0" gives applicantStatus "1" and any other type
		// gives "0"; the employee list holds only the user's own employee id.
		if (getCurrentUser().getUserType().equals("0")) {
			request.setApplicantStatus("1");
		}
		request.setCompanyId(getCurrentUser().getCompanyId());
		request.setCreatedUserId(getCurrentUser().getUserId());
		List<String> selects = new ArrayList<String>();
		selects.add(getCurrentUser().getEmployeeId());
		request.setEmployeeIds(selects);
	}
}
