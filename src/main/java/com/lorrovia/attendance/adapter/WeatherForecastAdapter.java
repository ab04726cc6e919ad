/*
 * Lists forecast entries in rows inflated from list_item_weather, using LayoutListAdapter's
 * inflate-once, fill-on-every-display flow. The TwoTextHolder's title slot shows the forecast text
 * and its value slot shows the temperature.
 */
package com.lorrovia.attendance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.adapter.holder.TwoTextHolder;
import com.lorrovia.attendance.bean.response.WeatherResponse;

import java.util.List;

/**
 * 天气预报列表: 每行显示预报的文字和温度
 */
public class WeatherForecastAdapter extends LayoutListAdapter<WeatherResponse, TwoTextHolder> {

	public WeatherForecastAdapter(Context context, List<WeatherResponse> list) {
		super(context, R.layout.list_item_weather, list);
	}

	@Override
	protected TwoTextHolder createHolder() {
		return new TwoTextHolder();
	}

	@Override
	protected void initViews(int position, View convertView, TwoTextHolder holder) {
		holder.titleView = (TextView) convertView.findViewById(R.id.tv_text);
		holder.valueView = (TextView) convertView.findViewById(R.id.tv_temp);
	}

	@Override
	protected void fillData(int position, TwoTextHolder holder, WeatherResponse data) {
		holder.titleView.setText(data.getText());
		// Appending an empty string turns the temperature into text, so setText receives a string
		// and not something it would read as a resource id.
		holder.valueView.setText(data.getTemp() + "");
	}
}
