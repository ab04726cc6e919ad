/*
 * Fills each ranking row with the rank number, the user's name, a masked user ID and the total
 * points.
 */
package com.lorrovia.attendance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.adapter.holder.FourColumnHolder;
import com.lorrovia.attendance.bean.response.IntegralRankResponse;

import java.util.List;

/**
 * @ClassName: RankingAdapter
 * @Description: 排行榜适配器
 */
public class RankingAdapter extends LayoutListAdapter<IntegralRankResponse, FourColumnHolder> {

	public RankingAdapter(Context context, List<IntegralRankResponse> list) {
		super(context, R.layout.activity_ranking_item, list);
	}

	@Override
	protected FourColumnHolder createHolder() {
		return new FourColumnHolder();
	}

	@Override
	protected void initViews(int position, View convertView, FourColumnHolder holder) {
		holder.firstView = (TextView) convertView.findViewById(R.id.tv_ranking);
		holder.secondView = (TextView) convertView.findViewById(R.id.tv_nickname);
		holder.thirdView = (TextView) convertView.findViewById(R.id.tv_phone);
		holder.fourthView = (TextView) convertView.findViewById(R.id.tv_points);
	}

	@Override
	protected void setupViews(int position, FourColumnHolder holder, IntegralRankResponse data) {
	}

	@Override
	protected void fillData(int position, FourColumnHolder holder, IntegralRankResponse data) {
		// Appending an empty string turns the value into a String for setText.
		holder.firstView.setText(data.getRankNumber()+"");
		holder.secondView.setText(data.getUser().getUserName() + "");
		String userID = data.getUser().getUserId();
		// 中间四位用*隐藏
		userID = userID.substring(0, 3) + "****" + userID.substring(7, 11);
		
		holder.thirdView.setText(userID);
		holder.fourthView.setText(data.getTotalIntegral()+"");
		
	}
}
