/*
 * An ImageView that attaches a PhotoViewAttacher in its constructor, so zoom and tap handling
 * apply to whatever bitmap it shows. setImage decodes a file and then calls update so the attacher
 * recomputes its matrix for the new drawable.
 */
package com.lorrovia.attendance.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;
import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;

/**
 * 可缩放的图片视图: 显示一个图片文件, 缩放和点击由 PhotoViewAttacher 处理
 */
public class PhotoImageView extends ImageView {

	/**
	 * Created once per view; callers can reach the attacher directly through this field.
	 */
	public PhotoViewAttacher mAttacher;

	public PhotoImageView(Context context) {
		// Delegates with null attributes, so both constructors attach the attacher.
		this(context, null);
	}

	public PhotoImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mAttacher = new PhotoViewAttacher(this);
	}

	/** 显示图片文件 */
	public void setImage(String path) {
		// decodeFile returns null for a missing or undecodable file, which leaves the view empty;
		// the image is decoded at full size.
		setImageBitmap(BitmapFactory.decodeFile(path));
		// Without update, the attacher would keep the scale computed for the previous drawable.
		mAttacher.update();
	}

	public void setOnViewTapListener(OnViewTapListener listener) {
		mAttacher.setOnViewTapListener(listener);
	}
}
