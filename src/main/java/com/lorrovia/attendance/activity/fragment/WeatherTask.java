/*
 * Fetches the weather for a WeatherFragment's city off the main thread. onPreExecute shows the
 * fragment's loading dialog, runInBackground asks WeatherApi for the weather of the fragment's
 * city id, and onPostExecute dismisses the dialog and shows any non-null result.
 */
package com.lorrovia.attendance.activity.fragment;

import com.lorrovia.attendance.api.WeatherApi;
import com.lorrovia.attendance.bean.response.WeatherResponse;
import com.lorrovia.attendance.common.ActionAsyncTask;

class WeatherTask extends ActionAsyncTask<WeatherApi, Void, Void, WeatherResponse> {

	final WeatherFragment fragment;

	WeatherTask(WeatherFragment fragment, WeatherApi client) {
		super(client);
		this.fragment = fragment;
	}

	@Override
	protected WeatherResponse runInBackground(WeatherApi client, Void... params) {
		// The numeric city id becomes a string, so 101 is sent as "101".
		return client.getWeather(fragment.cityInfo.getCityId() + "");
	}

	protected void onWeatherLoaded(WeatherResponse result) {
		fragment.dismissLoading();
		// A null result still closes the dialog and leaves the shown weather unchanged.
		if (result != null) {
			fragment.showWeather(result);
		}
	}

	@Override
	protected void onPostExecute(WeatherResponse result) {
		onWeatherLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.showLoading(null);
	}
}
