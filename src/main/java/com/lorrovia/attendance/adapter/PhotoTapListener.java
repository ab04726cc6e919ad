/*
 * Closes the photo viewer when a page is tapped by finishing the adapter's activity through
 * ActivityStack, wherever the tap lands.
 */
package com.lorrovia.attendance.adapter;

import android.view.View;

import com.lorrovia.attendance.common.ActivityStack;

import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;

class PhotoTapListener implements OnViewTapListener{
	final PhotoPagerAdapter adapter;
	PhotoTapListener(PhotoPagerAdapter adapter){
		this.adapter = adapter;
	}


	@Override
	public void onViewTap(View view, float x, float y) {
		ActivityStack.getInstance().finishActivity(adapter.activity);
	}

}
