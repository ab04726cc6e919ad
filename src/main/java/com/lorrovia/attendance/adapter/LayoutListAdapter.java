/*
 * Base class for list adapters whose rows all come from one layout. getView inflates layoutId only
 * when no recycled row is offered, asks the subclass for a holder and its child views, and stores
 * the holder as the row's tag. A recycled row gets its holder back from the tag, so initViews runs
 * once per row view while setupViews and fillData run on every display. Items are read straight
 * from the given list, and each item's position serves as its id.
 */
package com.lorrovia.attendance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 每行由同一个布局生成的列表适配器. 每行的布局只填充一次, 视图持有者放在行视图的 tag 里;
 * 显示一行时先 setupViews 再 fillData.
 *
 * @param <T> 数据类型
 * @param <H> 视图持有者类型
 */
public abstract class LayoutListAdapter<T, H> extends BaseAdapter {

	private final Context context;
	private final int layoutId;
	/**
	 * The list is kept as passed rather than copied, so changes made by the caller appear after
	 * notifyDataSetChanged.
	 */
	private final List<T> list;

	public LayoutListAdapter(Context context, int layoutId, List<T> list) {
		this.context = context;
		this.layoutId = layoutId;
		this.list = list;
	}

	public Context getContext() {
		return context;
	}

	/** 创建一个空的视图持有者 */
	protected abstract H createHolder();

	/** 新填充的行视图: 找出各个子视图放进 holder */
	protected void initViews(int position, View view, H holder) {
	}

	/** 设置一行的外观和监听 */
	protected void setupViews(int position, H holder, T data) {
	}

	/** 把数据填进一行 */
	protected void fillData(int position, H holder, T data) {
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		H holder;
		if (convertView == null) {
			// Passing the parent with attachToRoot false lets the layout's root parameters apply
			// while the ListView handles attaching.
			convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
			holder = createHolder();
			initViews(position, convertView, holder);
			convertView.setTag(holder);
		} else {
			// This unchecked cast relies on every row view of this adapter having been tagged in
			// the branch above.
			holder = (H) convertView.getTag();
		}
		T data = getItem(position);
		// setupViews runs before fillData, so fillData can override anything that setupViews sets.
		setupViews(position, holder, data);
		fillData(position, holder, data);
		return convertView;
	}
}
