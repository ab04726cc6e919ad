/*
 * Shows the weather for one city, which comes from the fragment arguments under "CityInfo". The
 * city label is set in initData, while the forecast loads through a WeatherTask that calls
 * showWeather on success. onResume and setUserVisibleHint both call loadWeather, but the
 * loadPending flag lets at most one load start per created view, and only once the fragment is
 * both created and visible.
 */
package com.lorrovia.attendance.activity.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.adapter.WeatherForecastAdapter;
import com.lorrovia.attendance.api.WeatherApi;
import com.lorrovia.attendance.bean.CityInfo;
import com.lorrovia.attendance.bean.response.WeatherResponse;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 
 * 类描述： 首页天气情况
 */
public class WeatherFragment extends BaseFragment {

	private WeatherApi weatherApi;
	/**
	 * Set true in createView and cleared by loadWeather. A visible hint that arrives before the
	 * view exists finds it false and does nothing; onResume then loads if the fragment is still
	 * visible.
	 */
	private boolean loadPending;
	@ViewInject(R.id.tv_city) TextView cityView;
	@ViewInject(R.id.tv_remark) TextView remarkView;
	@ViewInject(R.id.tv_temp) TextView tempView;
	@ViewInject(R.id.listview) ListView forecastList;
	CityInfo cityInfo;


	/**
	 * The remark is the last space-separated word, so "a b c" shows "c". Empty text leaves the
	 * remark unchanged.
	 */
	void showWeather(WeatherResponse weather) {
		if(!TextUtils.isEmpty(weather.getText())){
			String[] strs = weather.getText().split(" ");
			String remark = strs[strs.length - 1];
			remarkView.setText(remark);
		}
		// Adding "" turns the temperature into text, for example 25 becomes "25".
		tempView.setText(weather.getTemp() + "");
		forecastList.setAdapter(new WeatherForecastAdapter(activity, weather.getWeatherForecasts()));
	}

	private void loadWeather() {
		if (!loadPending) {
			return;
		}
		// Cleared before the task starts, so a second trigger while the request is running starts
		// no new load.
		loadPending = false;
		new WeatherTask(this, getWeatherApi()).execute();
	}

	private WeatherApi getWeatherApi() {
		if (weatherApi == null) {
			weatherApi = new WeatherApi(activity);
		}
		return weatherApi;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		loadPending = true;
		Bundle bundle = getArguments();
		// The arguments must exist and hold a CityInfo under this key, since initData and
		// WeatherTask read cityInfo directly.
		cityInfo = (CityInfo)bundle.getSerializable("CityInfo"); 
		return inflater.inflate(R.layout.fragment_weather_item, container, false);
	}

	@Override
	public void initData() {
		cityView.setText(cityInfo.getProvinceName() + "-" + cityInfo.getCityName());
	}

	@Override
	public void initListener() {
		
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getUserVisibleHint()) {
			loadWeather();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Catches the page becoming visible after the fragment has already resumed, when
		// onResume's check has already run.
		if (isVisibleToUser) {
			loadWeather();
		}
	}
}
