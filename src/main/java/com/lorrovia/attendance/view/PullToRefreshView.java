/*
 * A vertical LinearLayout that wraps a scrolling child and turns drags past its edges into refresh
 * or load-more requests. It adds its own header and footer tip views after inflation, intercepts a
 * move once startPull finds the child cannot scroll further that way, then updates the tip text in
 * onTouchEvent and calls the matching listener on release if the drag reached threshold.
 * headerRefreshing and footerRefreshing block new pulls until the matching complete method clears
 * them, and pullMode records which edge the current gesture uses.
 */
package com.lorrovia.attendance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovia.attendance.R;

/**
 * 包住列表的布局: 列表在顶部时下拉超过一段距离请求刷新, 在底部时上拉超过一段距离请求加载更多.
 */
public class PullToRefreshView extends LinearLayout {

	/**
	 * Direction of the current gesture: none yet, down at the top, or up at the bottom.
	 */
	private static final int PULL_NONE = 0;
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;

	private final TextView headerView;
	private final TextView footerView;
	/**
	 * Smallest move treated as a drag, taken from the platform's ViewConfiguration.
	 */
	private final int touchSlop;
	/** 触发刷新/加载所需的拖动距离 */
	private final int threshold;

	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;
	private boolean headerRefreshing;
	private boolean footerRefreshing;
	/**
	 * Reset on every ACTION_DOWN and after each gesture ends.
	 */
	private int pullMode = PULL_NONE;
	/**
	 * Y of the first touch; both handlers measure dy against it.
	 */
	private float downY;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 60 dp in pixels, e.g. 120 px at density 2.0.
		threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
		headerView = createTipView(context);
		footerView = createTipView(context);
	}

	private TextView createTipView(Context context) {
		TextView view = new TextView(context);
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		view.setPadding(0, padding, 0, padding);
		view.setGravity(Gravity.CENTER);
		// Hidden until a pull or a refresh shows it.
		view.setVisibility(GONE);
		return view;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Added after inflation so the header is child 0 above the XML content and the footer
		// comes last; canScroll skips both when it looks for the content.
		addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	/** 显示(true)或收起(false)正在刷新的头部, 用于界面打开时的第一次加载 */
	public void setHeadRefresh(boolean refreshing) {
		headerRefreshing = refreshing;
		// Setting true also blocks pulls until onHeaderRefreshComplete or setHeadRefresh(false)
		// clears the flag.
		showTip(headerView, refreshing, R.string.pull_refreshing);
	}

	/**
	 * Until this is called, headerRefreshing stays true and startPull rejects every later pull.
	 */
	public void onHeaderRefreshComplete() {
		headerRefreshing = false;
		headerView.setVisibility(GONE);
	}

	/**
	 * Until this is called, footerRefreshing stays true and startPull rejects every later pull.
	 */
	public void onFooterRefreshComplete() {
		footerRefreshing = false;
		footerView.setVisibility(GONE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// The start point is recorded but a down is never intercepted, so the child still
			// receives the gesture.
			downY = ev.getY();
			pullMode = PULL_NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			// Returns true once a pull starts, taking the rest of the gesture from the child,
			// which then receives ACTION_CANCEL.
			return startPull(ev.getY() - downY);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Computed before the switch; for ACTION_DOWN it is stale and not used.
		float dy = ev.getY() - downY;
		switch (ev.getActionMasked()) {
		// Reached when no child took the down, e.g. over empty space; returning true keeps later
		// events of the gesture coming here.
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pullMode = PULL_NONE;
			return true;
		case MotionEvent.ACTION_MOVE:
			// Covers moves that were never intercepted because this view handled the gesture from
			// the start.
			if (startPull(dy)) {
				if (pullMode == PULL_DOWN) {
					// Example: threshold 120 px; dy 80 shows the pull-down prompt and dy 130 shows
					// the release-to-refresh prompt.
					showTip(headerView, true, dy >= threshold ? R.string.pull_release_refresh : R.string.pull_down_refresh);
				} else {
					showTip(footerView, true, -dy >= threshold ? R.string.pull_release_load : R.string.pull_up_load);
				}
			}
			return true;
		case MotionEvent.ACTION_UP:
			// Only the release distance counts: a pull that passed threshold and came back below
			// it is dropped; startPull enters PULL_DOWN only when a header listener is set.
			if (pullMode == PULL_DOWN && dy >= threshold) {
				headerRefreshing = true;
				showTip(headerView, true, R.string.pull_refreshing);
				headerListener.onRefresh(this);
			} else if (pullMode == PULL_UP && -dy >= threshold) {
				footerRefreshing = true;
				showTip(footerView, true, R.string.pull_loading);
				footerListener.onLoadMore(this);
			} else {
				// hideTips keeps a tip visible while its refresh is still running.
				hideTips();
			}
			pullMode = PULL_NONE;
			return true;
		case MotionEvent.ACTION_CANCEL:
			hideTips();
			pullMode = PULL_NONE;
			return true;
		}
		// Other actions, such as extra pointers, are consumed without effect.
		return true;
	}

	/** 判断这次拖动是否由本布局处理: 列表在顶部时下拉, 在底部时上拉 */
	private boolean startPull(float dy) {
		// Once chosen, the direction holds for the rest of the gesture even if the finger
		// reverses.
		if (pullMode != PULL_NONE) {
			return true;
		}
		// No new pull while either refresh runs, so a list already loading gets no second request.
		if (headerRefreshing || footerRefreshing) {
			return false;
		}
		// dy must exceed touchSlop, e.g. with a 16 px slop a 10 px wobble starts nothing;
		// canScroll(-1) false means the list is at its top.
		if (dy > touchSlop && headerListener != null && !canScroll(-1)) {
			pullMode = PULL_DOWN;
		} else if (dy < -touchSlop && footerListener != null && !canScroll(1)) {
			pullMode = PULL_UP;
		}
		return pullMode != PULL_NONE;
	}

	/** 被包住的列表能否再向上(-1)或向下(1)滚动 */
	private boolean canScroll(int direction) {
		// The content is the first child other than the two tip views; any further children are
		// not examined.
		View content = null;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child != headerView && child != footerView) {
				content = child;
				break;
			}
		}
		// Non-AdapterView content, such as a ScrollView, relies on canScrollVertically; with no
		// content the answer is false.
		if (!(content instanceof AdapterView)) {
			return content != null && content.canScrollVertically(direction);
		}
		AdapterView<?> list = (AdapterView<?>) content;
		int count = list.getChildCount();
		// An empty list counts as being at both top and bottom, so either pull can start.
		if (count == 0) {
			return false;
		}
		if (direction < 0) {
			// At the top only when position 0 is the first visible row and its top is not above
			// the top padding.
			return list.getFirstVisiblePosition() > 0
					|| list.getChildAt(0).getTop() < list.getPaddingTop();
		}
		// At the bottom only when the last adapter item is visible and its bottom lies within the
		// height less the bottom padding.
		return list.getLastVisiblePosition() < list.getCount() - 1
				|| list.getChildAt(count - 1).getBottom() > list.getHeight() - list.getPaddingBottom();
	}

	private void showTip(TextView view, boolean visible, int textId) {
		// The text is set even when hiding, so a tip shown again starts with its last text.
		view.setText(textId);
		view.setVisibility(visible ? VISIBLE : GONE);
	}

	private void hideTips() {
		if (!headerRefreshing) {
			headerView.setVisibility(GONE);
		}
		if (!footerRefreshing) {
			footerView.setVisibility(GONE);
		}
	}
}
