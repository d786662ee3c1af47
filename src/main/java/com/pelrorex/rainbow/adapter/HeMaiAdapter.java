/*
 * Builds each row of a joint-purchase list from HeMaiInfo items, reusing row views through a
 * ViewHolder stored as the view's tag. Each call rewrites every field it shows from the item at
 * position, so a recycled row carries no stale text in those fields.
 */
package com.pelrorex.rainbow.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.bean.HeMaiInfo;
import com.pelrorex.rainbow.common.CustomBaseAdapter;
import com.pelrorex.rainbow.utils.PictureUtils;

/**
 * 合买列表
 */
public class HeMaiAdapter extends CustomBaseAdapter<HeMaiInfo>{

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HeMaiInfo item = mData.get(position);
		ViewHolder viewHolder;
		// The first use inflates and binds once; later calls get the holder back from the tag
		// instead of looking the views up again.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hemai, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		PictureUtils.loadNetPic(parent.getContext(), item.imgUrl, viewHolder.iv_head);
		viewHolder.tv_nickname.setText(item.userName);
		viewHolder.tv_lottery_name.setText(item.lotteryName);
		viewHolder.tv_total_money.setText(item.schemeAmount+"元");
		viewHolder.tv_canyu_num.setText(item.personCount+"人");
		viewHolder.tv_left_money.setText(item.remainAmount+"元");
		// moneyProgress drives both the label and the bar, so a value of 40 shows "40%" and sets
		// the progress to 40.
		viewHolder.tv_percent.setText(item.moneyProgress+"%");
		viewHolder.pb_percent.setProgress(item.moneyProgress);
		// Reads stopTime by fixed index: characters 4–5, 6–7, 8–9 and 10–11 become "aa-bb cc:dd"
		// after the 截止 prefix, so stopTime must have at least 12 characters or substring throws.
		viewHolder.tv_end_time.setText("截止"+item.stopTime.substring(4, 6)+"-"+item.stopTime.substring(6, 8)
				+" "+item.stopTime.substring(8, 10)+":"+item.stopTime.substring(10, 12));
		return convertView;
	}

	class ViewHolder {
		@BindView(R.id.iv_head)
		ImageView iv_head;
		@BindView(R.id.tv_nickname)
		TextView tv_nickname;
		@BindView(R.id.tv_winning_rate)
		TextView tv_winning_rate;
		@BindView(R.id.tv_lottery_name)
		TextView tv_lottery_name;
		@BindView(R.id.tv_total_money)
		TextView tv_total_money;
		@BindView(R.id.tv_canyu_num)
		TextView tv_canyu_num;
		@BindView(R.id.tv_left_money)
		TextView tv_left_money;
		@BindView(R.id.pb_percent)
		ProgressBar pb_percent;
		@BindView(R.id.tv_end_time)
		TextView tv_end_time;
		@BindView(R.id.tv_buy)
		TextView tv_buy;
		@BindView(R.id.tv_percent)
		TextView tv_percent;

		public ViewHolder(View rootView) {
			ButterKnife.bind(this, rootView);
		}
	}

}
