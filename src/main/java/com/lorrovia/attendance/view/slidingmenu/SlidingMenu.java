/*
 * Hosts an activity's content view on top of a hidden menu layer and slides that content sideways
 * to reveal the menu. attachToActivity moves the activity's content into this layout above the
 * behind frame, and setMenu fills that frame. showMenu, showContent and touch gestures all end in
 * slide, which animates the content's translation and the menu's alpha together and keeps open as
 * the state that touch handling reads. setMode must come before setBehindOffsetRes, which reads
 * mode to pick the margin side. attachToActivity must run before any slide, since slide moves
 * content.
 */
package com.lorrovia.attendance.view.slidingmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 侧滑菜单: 菜单布局在界面内容的后面. 打开时内容滑向一侧, 只留出behindOffset宽的一条,
 * 关闭时滑回, 菜单随之隐藏. 全屏触摸模式下在内容上横向滑动即可打开或关闭, 打开时点留出的内容也会关闭.
 */
public class SlidingMenu extends FrameLayout {

	/** 菜单在左边 */
	public static final int LEFT = 0;
	/** 在整个内容上都能滑出菜单 */
	public static final int TOUCHMODE_FULLSCREEN = 1;
	/** 只滑动界面内容 (不含窗口装饰) */
	public static final int SLIDING_CONTENT = 1;

	/**
	 * Length in milliseconds shared by the content slide and the menu fade, so both finish
	 * together.
	 */
	private static final int DURATION = 250;

	/**
	 * Added first in the constructor, so it sits at index 0 and draws beneath the content added
	 * later.
	 */
	private final FrameLayout behind;
	/**
	 * Horizontal distance in pixels a finger must travel before a move counts as a swipe rather
	 * than a tap.
	 */
	private final int touchSlop;
	private View content;
	private int mode = LEFT;
	private int touchModeAbove;
	private int shadowWidth;
	private Drawable shadowDrawable;
	private int behindOffset;
	private float fadeDegree;
	private boolean open;
	/**
	 * Set on ACTION_DOWN in onInterceptTouchEvent and read on later moves and on ACTION_UP to
	 * measure horizontal travel.
	 */
	private float downX;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		// Starts invisible, so the closed menu neither draws nor receives touches.
		behind.setVisibility(INVISIBLE);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setWillNotDraw(false);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowDrawable(int resId) {
		shadowDrawable = getResources().getDrawable(resId, null);
	}

	/** 菜单打开时内容留出的宽度, 菜单宽度为其余部分 */
	public void setBehindOffsetRes(int resId) {
		// Example: with LEFT and an offset of 60 px in a 400 px view, the menu gets a right margin
		// of 60 and is 340 px wide, which is exactly how far slide moves the content.
		behindOffset = getResources().getDimensionPixelSize(resId);
		LayoutParams params = (LayoutParams) behind.getLayoutParams();
		params.leftMargin = mode == LEFT ? 0 : behindOffset;
		params.rightMargin = mode == LEFT ? behindOffset : 0;
		behind.setLayoutParams(params);
	}

	/** 菜单关闭时变暗的程度 (0到1), 随打开渐亮 */
	public void setFadeDegree(float degree) {
		fadeDegree = degree;
		// When closed, alpha is 1 - degree (degree 0.35 gives 0.65); slide then animates between
		// that value and 1.
		behind.setAlpha(open ? 1 : 1 - degree);
	}

	/** 把界面内容移到菜单上面, 菜单放在内容原来的位置 */
	public void attachToActivity(Activity activity, int slideStyle) {
		// Takes the first child of android.R.id.content, so setContentView must already have run
		// on the activity.
		ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
		content = parent.getChildAt(0);
		// The view is detached first because a view may have only one parent; it is added after
		// behind so it draws on top, and then this layout takes its place.
		parent.removeView(content);
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(int layoutId) {
		behind.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutId, behind, true);
	}

	public void showMenu() {
		slide(true);
	}

	public void showContent() {
		slide(false);
	}

	private void slide(boolean toOpen) {
		open = toOpen;
		// Example: width 400 and offset 60 give a distance of 340, so LEFT opens to +340, the
		// other side to -340, and closing returns to 0.
		int distance = getWidth() - behindOffset;
		// Invalidating on every frame makes dispatchDraw move the shadow along with the content.
		content.animate().translationX(toOpen ? (mode == LEFT ? distance : -distance) : 0)
				.setDuration(DURATION).setUpdateListener(animation -> invalidate());
		if (toOpen) {
			// Made visible before the fade-in so the fade can be seen and the menu can take
			// touches.
			behind.setVisibility(VISIBLE);
		}
		// 关闭后菜单不再显示, 也不再接收触摸
		behind.animate().alpha(toOpen ? 1 : 1 - fadeDegree).setDuration(DURATION).withEndAction(() -> {
			if (!open) {
				behind.setVisibility(INVISIBLE);
			}
		});
	}

	/** 留出的那条内容 */
	private boolean inOffset(float x) {
		// For LEFT the strip is on the right: in a 400 px view with offset 60, x >= 340. On the
		// other side it is x <= 60.
		return mode == LEFT ? x >= getWidth() - behindOffset : x <= behindOffset;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			// A down is taken only on the visible strip of an open menu, so a tap there reaches
			// onTouchEvent and closes it. All other downs go on to the children.
			return open && inOffset(downX);
		case MotionEvent.ACTION_MOVE:
			// Only in fullscreen mode does a horizontal move past touchSlop take over the gesture;
			// other modes never intercept on move.
			return touchModeAbove == TOUCHMODE_FULLSCREEN && Math.abs(event.getX() - downX) > touchSlop;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			float dx = event.getX() - downX;
			if (Math.abs(dx) > touchSlop) {
				// Example: downX 20 and up at 120 give dx 100. With a slop under 100 and LEFT
				// mode, a rightward swipe opens the menu and a leftward one closes it; the other
				// side is the reverse.
				slide((dx > 0) == (mode == LEFT));
			} else if (open) {
				showContent();
			}
		}
		// Returning true for every event, including the down, keeps the rest of the gesture coming
		// here so ACTION_UP arrives.
		return true;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (shadowDrawable != null && content != null && content.getTranslationX() != 0) {
			// The content's current left edge on screen: its laid-out left plus the animated
			// translation.
			int edge = (int) (content.getLeft() + content.getTranslationX());
			if (mode == LEFT) {
				// For LEFT the shadow is a shadowWidth-wide, full-height strip just left of the
				// content; otherwise it sits just past the content's right edge.
				shadowDrawable.setBounds(edge - shadowWidth, 0, edge, getHeight());
			} else {
				shadowDrawable.setBounds(edge + content.getWidth(), 0, edge + content.getWidth() + shadowWidth, getHeight());
			}
			shadowDrawable.draw(canvas);
		}
	}
}
