/*
 * Offers the leave categories as an icon grid and routes a tap to the matching application screen.
 * The grid is filled from two parallel resource arrays, titles and icons, and a tapped position
 * indexes activityClasses directly, so those arrays must keep the same order and length. One
 * position instead starts a leave-type query through QueryLeaveTypeTask.
 */
package com.lorrovia.attendance.activity.personal;

import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.BaseActivity;
import com.lorrovia.attendance.adapter.MenuAdapter;
import com.lorrovia.attendance.bean.MenuInfo;
import com.lorrovia.attendance.bean.response.LeaveTypeResponse;
import com.lorrovia.attendance.manager.ApplyDataManager;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假申请
 * 
 */
public class PersonalApplyLeaveActivity extends BaseActivity {
	
	@ViewInject(R.id.gridview) GridView gridView;
	/**
	 * Indexed by grid position; entries 0, 1, 2 and 7 all open ApplyCompassionateLeaveActivity and
	 * are told apart by the extra set in onItemClick.
	 */
	private final Class[] activityClasses = new Class[] {
			ApplyCompassionateLeaveActivity.class,
			ApplyCompassionateLeaveActivity.class,
			ApplyCompassionateLeaveActivity.class,
			ApplyMaritalLeaveActivity.class,
			ApplyMaternityLeaveActivity.class,
			ApplyAntenatalCareActivity.class,
			ApplyPaternityLeaveActivity.class,
			ApplyCompassionateLeaveActivity.class,
			ApplyHomeLeaveActivity.class,
			ApplyFuneralLeaveActivity.class,
			ApplyWorkLeaveActivity.class,
			ApplyOtherLeaveActivity.class
	};
	
	@Override
	public void setupLayout() {
		setContentView(R.layout.activity_personal_apply_leave);
	}

	@Override
	public void initView() {
		super.setTitleRes(R.string.text_apply_leave);
	}

	@Override
	public void loadData() {
		loadClassifyMenu();
	}
	
	private void loadClassifyMenu() {
		String[] titles = getResources().getStringArray(R.array.apply_classify_texts);
		TypedArray icons = getResources().obtainTypedArray(R.array.apply_classify_icons);
		int len = titles.length;
		List<MenuInfo> infos = new ArrayList<MenuInfo>();
		for (int i = 0; i < len; i++) {
			// getResourceId returns the default 0 when the icon array is shorter than the titles
			// or its entry is not a resource.
			MenuInfo info = new MenuInfo(icons.getResourceId(i, 0), titles[i]);
			infos.add(info);
		}
		// The TypedArray has to be recycled once the ids have been copied out.
		icons.recycle();
		MenuAdapter adapter = new MenuAdapter(this, infos);
		gridView.setAdapter(adapter);
	}

	public ApplyDataManager getDataManager() {
		if (dm == null) {
			dm = new ApplyDataManager(getApplicationContext());
		}
		return dm;
	}

	private ApplyDataManager dm;

	List<LeaveTypeResponse> leaveTypes = new ArrayList<LeaveTypeResponse>();

	private void loadLeaveTypes(int classifyId) {
		// The grid position, always 11 here, is passed on as the classify id.
		new QueryLeaveTypeTask(this, getDataManager(),classifyId).execute();
	}

	@OnItemClick(R.id.gridview)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 11 never reads activityClasses, and a position of 12 or more would fall outside
		// that array.
		if (position == 11) {
			loadLeaveTypes(position);
		} else {
			Intent intent = new Intent(PersonalApplyLeaveActivity.this,activityClasses[position]);
			// For example a tap at position 7 opens ApplyCompassionateLeaveActivity with
			// TYPE_APPLYCOMPASSIONATELEAVE set to 4; other screens get no extra.
			if(position == 0){
				intent.putExtra("TYPE_APPLYCOMPASSIONATELEAVE", 1);
			}else if(position == 1){
				intent.putExtra("TYPE_APPLYCOMPASSIONATELEAVE", 2);
			}else if(position == 2){
				intent.putExtra("TYPE_APPLYCOMPASSIONATELEAVE", 3);
			}else if(position == 7){
				intent.putExtra("TYPE_APPLYCOMPASSIONATELEAVE", 4);
			}
			startActivity(intent);
		}
	}
}
