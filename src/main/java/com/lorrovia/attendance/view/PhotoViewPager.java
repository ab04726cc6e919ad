/*
 * A ViewPager subclass with only the layout constructor; paging works as in ViewPager.
 */
package com.lorrovia.attendance.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 图片预览的翻页容器
 */
public class PhotoViewPager extends ViewPager {

	public PhotoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
