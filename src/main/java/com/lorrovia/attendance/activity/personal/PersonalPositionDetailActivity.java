/*
 * Shows one day's location track for the stored employee, or for the current user when none is
 * stored, both on a map and as a list. initView opens the map and reads the date, loadTracks sends
 * a QueryTrackRequest through QueryTrackTask, and addTrackPoints turns the records into markers, a
 * polyline and list rows. points and tracks are filled side by side so a list row and its map
 * point share an index; the radio group switches views and the lifecycle overrides pass each event
 * to the MapView.
 */
package com.lorrovia.attendance.activity.personal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.BaseActivity;
import com.lorrovia.attendance.adapter.TrackAdapter;
import com.lorrovia.attendance.bean.param.QueryTrackRequest;
import com.lorrovia.attendance.bean.response.EmployeeResponse;
import com.lorrovia.attendance.bean.response.QueryTrackResponse;
import com.lorrovia.attendance.manager.TrackDataManager;
import com.lorrovia.attendance.util.CoordinateUtil;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 个人位置信息详情
 * 
 */
public class PersonalPositionDetailActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

	@ViewInject(R.id.rg_position) RadioGroup radioGroup;
	@ViewInject(R.id.mapview) MapView mapView;
	@ViewInject(R.id.listview) ListView listView;
	
	private ArrayList<LatLng> points = new ArrayList<LatLng>();
	private ArrayList<QueryTrackResponse> tracks = new ArrayList<QueryTrackResponse>();
	private String date;
	private EmployeeResponse employee;
	private AMap aMap;

	@Override
	public void setupLayout() {
		setContentView(R.layout.activity_personal_position_detail);
	}

	@Override
	public void initView() {
		super.setTitleRes(R.string.search);
		try {
			employee = super.getDbUtils().findFirst(EmployeeResponse.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		// The MapView gets onCreate before getMap is used, and that one map instance then serves
		// every marker and polyline call.
		mapView.onCreate(savedState);
		if (aMap == null) {
			aMap = mapView.getMap();
		}
		// The launching intent must carry the Date extra chosen on the previous screen.
		date = getIntent().getExtras().getString("Date");
		radioGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void loadData() {
		loadTracks();
	}

	private void loadTracks() {
		QueryTrackRequest param = new QueryTrackRequest();
		param.setAttDate(date);
		//有选中的员工时查询该员工，否则查询当前用户
		if(employee != null){
			param.setCompanyId(employee.getCompanyId());
			param.setEmployeeCode(employee.getEmployeeCode());
			param.setUserId(employee.getUserRowId());
		}else{
			param.setCompanyId(super.getCurrentUser().getCompanyId());
			param.setUserId(super.getCurrentUser().getUserRowId());
			param.setEmployeeCode(super.getCurrentUser().getEmployeeCode());
		}
		new QueryTrackTask(this, getLoader(),param).execute();
	}

	/**
	 * Coordinates go through CoordinateUtil.convert first; a record whose converted latitude or
	 * longitude is exactly 0 is left out of both map and list. The lists are not cleared here, so
	 * a second call adds to the first.
	 */
	void addTrackPoints(List<QueryTrackResponse> infos) {
		for (QueryTrackResponse info : infos) {
			Map<String, Double> result = CoordinateUtil.convert(info.getLongitude(), info.getLatitude());
			if(result.get("lat") != 0 && result.get("lon") != 0){
				points.add(new LatLng(result.get("lat"), result.get("lon")));
				tracks.add(info);
			}
		}
		if(points.size() != 0){
			TrackAdapter adapter = new TrackAdapter(activity, tracks);
			listView.setAdapter(adapter);
			int size = points.size();
			// With 4 points, index 0 gets the start icon, indexes 1 and 2 get assets "2.png" and
			// "3.png", and index 3 gets the end icon; 1 point gets only a start marker.
			if (size == 1) {
				addStartMarker();
			} else if (size == 2) {
				addStartMarker();
				addEndMarker();
			} else {
				for (int i = 0; i < size; i++) {
					if (i == 0) {
						addStartMarker();
					} else if (i == size - 1) {
						addEndMarker();
					} else {
						addMarker(i);
					}
				}
			}
			PolylineOptions polylineOptions = new PolylineOptions().addAll(points).color(Color.rgb(9, 129, 240)).width(4); // 设置颜色和宽度;
			aMap.addPolyline(polylineOptions);
			// The camera centres on the first kept point at zoom 16.
			aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(points.get(0), 16));
		}
	}

	private void addStartMarker() {
		LatLng target = points.get(0);
		aMap.addMarker(new MarkerOptions().position(target).icon(BitmapDescriptorFactory.fromBitmap(loadBitmap("icon_line_start.png"))));
	}

	private void addEndMarker() {
		LatLng target = points.get(points.size() - 1);
		aMap.addMarker(new MarkerOptions().position(target).icon(BitmapDescriptorFactory.fromBitmap(loadBitmap("icon_line_end.png"))));
	}

	private void addMarker(int position) {
		LatLng target = points.get(position);
		// Middle markers use a numbered asset one above their index, so a file must exist for
		// every middle position a track can reach.
		aMap.addMarker(new MarkerOptions().position(target).icon(BitmapDescriptorFactory.fromBitmap(loadBitmap(((position + 1) + ".png")))));
	}

	private Bitmap loadBitmap(String bitmapName) {
		Bitmap bitmap = null;
		// try-with-resources closes the asset stream; a missing asset is logged and gives a null
		// bitmap.
		try (InputStream in = getResources().getAssets().open(bitmapName)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	private TrackDataManager loader;

	private TrackDataManager getLoader() {
		if (loader == null) {
			loader = new TrackDataManager(getApplicationContext());
		}
		return loader;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Both views are hidden first so only the checked one shows; an unknown id leaves both
		// hidden.
		mapView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		switch (checkedId) {
		case R.id.rb_map:
			mapView.setVisibility(View.VISIBLE);
			break;
		case R.id.rb_list:
			listView.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Each lifecycle override forwards the event to the MapView after the superclass call, as
		// the map view needs.
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

}
