/*
 * Hosts WeatherFragment with a city argument against the local server. It waits for the weather
 * answer, then checks the header texts and the forecast list rows.
 */
package com.lorrovia.attendance.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorrovia.attendance.Backend;
import com.lorrovia.attendance.R;
import com.lorrovia.attendance.bean.CityInfo;
import com.lorrovia.attendance.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherFragmentTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // The weather calls are made as signed-in user zhangsan.
        Backend.signIn("zhangsan", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheCitysWeatherAndForecasts() throws Exception {
        WeatherFragment fragment = new WeatherFragment();
        Bundle args = new Bundle();
        // Gson accepts the unquoted keys and single quotes here, and the CityInfo is passed under
        // the key CityInfo.
        args.putSerializable("CityInfo",
                new Gson().fromJson("{cityId:101,provinceName:'上海',cityName:'浦东'}", CityInfo.class));
        fragment.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // executePendingTransactions runs the add at once, so the fragment's views exist before
        // the fields are read.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();

        TextView temp = fragment.tempView;
        // Polls up to 100 times at 50 ms, about 5 s, idling the main looper each time so the
        // background result is delivered, until the temperature has text.
        for (int i = 0; i < 100 && temp.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The header joins province and city names with a hyphen.
        assertEquals("上海-浦东", fragment.cityView.getText().toString());
        assertEquals("多云", fragment.remarkView.getText().toString());
        assertEquals("18", temp.getText().toString());
        ListAdapter forecasts = fragment.forecastList.getAdapter();
        assertEquals(2, forecasts.getCount());
        // Row 1 is the second forecast; its text joins weekday and description with a space, and
        // its temperature is shown alone.
        View row = forecasts.getView(1, null, fragment.forecastList);
        assertEquals("周日 小雨", ((TextView) row.findViewById(R.id.tv_text)).getText().toString());
        assertEquals("15", ((TextView) row.findViewById(R.id.tv_temp)).getText().toString());
    }
}
