/*
 * Shows the recommend screen, with a square image sized from the screen width and a share button
 * that opens ShareActivity.
 */
package com.lorrovia.attendance.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.BaseActivity;
import com.lorrovia.attendance.activity.ShareActivity;
import com.lorrovia.attendance.util.ScreenUtil;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 推荐页
 */
public class RecommendActivity extends BaseActivity {

	@ViewInject(R.id.img_cord)
	ImageView imgCord;

	@Override
	public void setupLayout() {
		setContentView(R.layout.activity_recommend);
	}

	@Override
	public void initView() {
		super.setTitleRes(R.string.text_recommend);
		// Half the screen width is used for both sides, so on a 1080-pixel-wide screen the image
		// becomes 540 by 540.
		int w = ScreenUtil.getScreenWidth(activity) / 2;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
		imgCord.setLayoutParams(params);
	}

	@Override
	public void loadData() {

	}

	@Override
	public void initData() {

	}

	@OnClick(R.id.btn_share)
	public void clickShare(View view) {
		startActivity(new Intent(this, ShareActivity.class));
	}
}
