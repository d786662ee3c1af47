/*
 * Renders each lottery entry on the home page as a row with its name, an optional message and an
 * icon, reusing row views through a tagged ViewHolder. The message line is hidden when empty, so
 * the row then shows only the name and the icon.
 */
package com.pelrorex.rainbow.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.caipiao.CaiPiao;
import com.pelrorex.rainbow.common.CustomBaseAdapter;

/**
 * 首页彩种adapter
 */
public class HomeLotteryAdapter extends CustomBaseAdapter<CaiPiao>{

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CaiPiao item = mData.get(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_lottery, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.tv_lottery_name.setText(item.getName());
		viewHolder.tv_lottery_msg.setText(item.getMessage());
		// Both branches are needed because views are recycled: a row hidden for an empty message
		// must be made visible again when it is reused for an entry that has text.
		if(TextUtils.isEmpty(item.getMessage())){
			viewHolder.tv_lottery_msg.setVisibility(View.GONE);
		}else{
			viewHolder.tv_lottery_msg.setVisibility(View.VISIBLE);
		}
		// The icon is applied as the view's background from a resource id, not as its image
		// source.
		viewHolder.iv_lottery_logo.setBackgroundResource(item.getIconResId());
		return convertView;
	}

	class ViewHolder{
		@BindView(R.id.tv_lottery_name)
		TextView tv_lottery_name;
		@BindView(R.id.tv_lottery_msg)
		TextView tv_lottery_msg;
		@BindView(R.id.iv_lottery_logo)
		ImageView iv_lottery_logo;

		public ViewHolder(View rootView){
			ButterKnife.bind(this, rootView);
		}
	}

}
