/*
 * Shows application records in rows inflated from list_item_flow_info, filling in the sub-type
 * name, a start–end date range and a status label. The server sends the status as a string, and
 * the code maps it to display text by its index in the flow_states string array.
 */
package com.lorrovia.attendance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.adapter.holder.ThreeTextHolder;
import com.lorrovia.attendance.bean.response.FlowInfoResponse;

import java.util.List;

/**
 * 申请列表: 每行显示申请的类别, 起止时间和审批状态
 */
public class FlowInfoAdapter extends LayoutListAdapter<FlowInfoResponse, ThreeTextHolder> {

	public FlowInfoAdapter(Context context, List<FlowInfoResponse> list) {
		super(context, R.layout.list_item_flow_info, list);
	}

	@Override
	protected ThreeTextHolder createHolder() {
		return new ThreeTextHolder();
	}

	@Override
	protected void initViews(int position, View convertView, ThreeTextHolder holder) {
		holder.leftView = (TextView) convertView.findViewById(R.id.tv_flow_type);
		holder.centerView = (TextView) convertView.findViewById(R.id.tv_flow_date);
		holder.rightView = (TextView) convertView.findViewById(R.id.tv_flow_state);
	}

	@Override
	protected void fillData(int position, ThreeTextHolder holder, FlowInfoResponse data) {
		holder.leftView.setText(data.getSubTypeName());
		// The dates are joined as "start - end"; a missing date shows as the text null, because
		// string concatenation converts null that way.
		holder.centerView.setText(data.getStartDate() + " - " + data.getEndDate());
		holder.rightView.setText(stateText(data.getStatus()));
	}

	/** 状态 0 待审批, 1 已通过, 2 已拒绝, 3 已撤销; 其他原样显示 */
	private String stateText(String status) {
		String[] states = getContext().getResources().getStringArray(R.array.flow_states);
		for (int i = 0; i < states.length; i++) {
			// Compares status with "0", "1" and so on, up to the array length minus one. For
			// example, "2" returns the third entry, while "7" with a four-entry array falls
			// through and is shown unchanged; a null status is returned as null.
			if (String.valueOf(i).equals(status)) {
				return states[i];
			}
		}
		return status;
	}
}
