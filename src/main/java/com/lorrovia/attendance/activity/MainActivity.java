/*
 * Hosts the main tabs with a left sliding menu. initView puts MainTabFragment in content_frame,
 * attaches a SlidingMenu whose menu gets UserCenterFragment, and registers a receiver for the menu
 * broadcast; fragments report the selected tab through onTabSelected, which sets the title.
 * loadData starts a version check, sending device, user and app version details through
 * CheckVersionTask with a lazily built VersionService. Camera results arriving in onActivityResult
 * are shown in a dialog and, on success, relayed by a local broadcast. onDestroy unregisters the
 * menu receiver.
 */
package com.lorrovia.attendance.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.fragment.MainTabFragment;
import com.lorrovia.attendance.activity.fragment.TabSelectListener;
import com.lorrovia.attendance.activity.fragment.UserCenterFragment;
import com.lorrovia.attendance.bean.param.VersionRequest;
import com.lorrovia.attendance.bean.response.VersionResponse;
import com.lorrovia.attendance.service.VersionService;
import com.lorrovia.attendance.util.AppInfo;
import com.lorrovia.attendance.util.DeviceInfo;
import com.lorrovia.attendance.view.slidingmenu.SlidingMenu;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class MainActivity extends BaseActivity implements TabSelectListener {

    @ViewInject(R.id.top_title)
    TextView titleView;

    /**
     * Built in initView, which BaseActivity runs before any click can reach clickOpenSliding.
     */
    SlidingMenu slidingMenu;

    private SlidingMenuReceiver menuReceiver;

    @Override
    public void setupLayout() {
        setContentView(R.layout.sliding_menu_content);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, new MainTabFragment()).commit();

        slidingMenu = new SlidingMenu(this);
        // 设置左右滑菜单
        slidingMenu.setMode(SlidingMenu.LEFT);
        // 设置要使菜单滑动，触屏的范围
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        // 设置阴影图片的宽度
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        // 设置阴影图片
        slidingMenu.setShadowDrawable(R.drawable.shadow);
        // 设置滑动菜单view的宽度
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        // 设置渐入渐出效果的值
        slidingMenu.setFadeDegree(0.35f);
        //attachToActivity将SlidingMenu附加在Activity上
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        
        // 设置slidingMenu 滑动菜单的布局 
        slidingMenu.setMenu(R.layout.sliding_menu_menu);

        //实现侧滑菜单背后布局
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.menu_frame, new UserCenterFragment()).commit();
        
        // This calls the override below, so BaseActivity's picture receiver is not registered
        // here; pictureReceiver stays null and BaseActivity.onDestroy skips it.
        registerScreenReceiver();
    }

    @Override
    public void onTabSelected(String tabName) {
        titleView.setText(tabName);
    }

    @OnClick(R.id.sliding_menu)
    public void clickOpenSliding(View v) {
        slidingMenu.showMenu();
    }

    @Override
    public void loadData() {
        // Runs on every creation of this screen, after initView.
        checkVersion();
    }


    //注册接收UserCenter Fragment 发送过来的广播
    @Override
    public void registerScreenReceiver() {
        IntentFilter menuFilter = new IntentFilter();
        // Senders must use this exact action string. The receiver is registered with
        // Context.registerReceiver rather than LocalBroadcastManager, so it can receive app-wide
        // broadcasts, and onDestroy unregisters it.
        menuFilter.addAction("actiion_sliding_menu");
        menuReceiver = new SlidingMenuReceiver(this);
        registerReceiver(menuReceiver, menuFilter);
    }

    /**
     * Created on the first getVersionService call with the application context, then reused.
     */
    private VersionService versionService;
    
    public VersionService getVersionService(){
    	if(versionService == null){
    		versionService = new VersionService(getApplicationContext());
    	}
    	return versionService;
    }

    /**
     * Both buttons just dismiss the dialog; with cancel disabled and back consumed, it closes only
     * through a button.
     */
    void showUpdateDialog(final VersionResponse version) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);
        mBuilder.setMessage(version.getUpdateLog())
                .setTitle("版本更新" + version.getVersion());
        mBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //确定
                dialog.dismiss();
            }
        });
        mBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //取消
                dialog.dismiss();
            }
        });
        AlertDialog dialog = mBuilder.create();
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        dialog.show();
    }
    
    //显示message的对话框
    private void showMessageDialog(String message) {
        // Unlike the update dialog, this one can be dismissed with back.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setTitle("温馨提示");
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog mDialog = builder.create();
        mDialog.show();
    }
    
    
    //检查版本
    private void checkVersion(){
    	VersionRequest request = new VersionRequest();
    	request.setiMIE(DeviceInfo.getImei(activity));
    	request.setPlatform("android");
    	// Needs a stored CloudUser; if getCurrentUser returns null, this line throws.
    	request.setUserRowId(super.getCurrentUser().getUserRowId());
    	request.setVersion(AppInfo.getVersionName(activity));
    	new CheckVersionTask(this, getVersionService(), request).execute();
    }


    //获取onActivityResult回调的结果 requestCode对应不同的startActivityForResult调用那个发起的
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is treated alike: RESULT_OK shows a message and sends a local
        // broadcast with action "PositionAttendanceActivity", while any other result only shows a
        // message.
        if(resultCode == Activity.RESULT_OK){
            showMessageDialog("第一步--》拍照成功回调    requestCode="+requestCode+"   resultCode=="+resultCode);
            //发广播  成功的时候
            Intent i = new Intent("PositionAttendanceActivity");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(i);
        }else{
            showMessageDialog("第一步--》拍照失败回调    requestCode="+requestCode+"   resultCode=="+resultCode);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registerScreenReceiver() ran.
        if (menuReceiver != null) {
            unregisterReceiver(menuReceiver);
        }
    }
}
