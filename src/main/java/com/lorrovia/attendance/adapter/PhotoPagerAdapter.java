/*
 * Pages through a list of image URLs. It builds a new PhotoImageView each time the ViewPager asks
 * for a page and removes that view when the page is destroyed. The page view itself is returned as
 * the page key, and each page gets a PhotoTapListener that reads this adapter's activity field.
 */
package com.lorrovia.attendance.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lorrovia.attendance.view.PhotoImageView;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

	private List<String> imageUrls;
	private int currentPosition = 0;
	/**
	 * Package-private so that PhotoTapListener can reach the hosting activity.
	 */
	Activity activity;
	public PhotoPagerAdapter(Activity activity,List<String> imageUrls){
		this.imageUrls = imageUrls;
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return imageUrls.size();
	}
	
	public View createPage(ViewGroup container, int position) {
		PhotoImageView photoView = new PhotoImageView(activity);
		String url = imageUrls.get(position);
		photoView.setImage(url);
		container.addView(photoView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		photoView.setOnViewTapListener(new PhotoTapListener(this));
		return photoView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		
	}
	
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return createPage(container, position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// An identity check is enough here because instantiateItem returns the added view itself
		// as the key.
		return view == object;
	}
	
	@Override
	public void setPrimaryItem(View container, int position, Object object) {
		this.currentPosition = position;
	}
}
