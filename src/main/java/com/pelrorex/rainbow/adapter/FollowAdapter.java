/*
 * Shows one card per FollowInfo in a list. Each getView reuses or inflates the item_follow2 row,
 * keeps the bound views in a ViewHolder stored as the row's tag, and fills them from the item at
 * that position. Tapping the avatar opens FDPersonPage for the item's userId. Tapping the buy
 * label sends a logged-out user to Login and otherwise builds a GenDanInputDialog for that item.
 * The current user is read from AppApplication at tap time, not at bind time.
 */
package com.pelrorex.rainbow.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.FDPersonPage;
import com.pelrorex.rainbow.activity.Login;
import com.pelrorex.rainbow.bean.FollowInfo;
import com.pelrorex.rainbow.common.CustomBaseAdapter;
import com.pelrorex.rainbow.drawlayout.GenDanInputDialog;
import com.pelrorex.rainbow.utils.PictureUtils;
import com.yuanyuan.commons.utils.StringUtils;
import com.yuanyuan.commons.utils.ToastUtils;
import com.yuanyuan.commons.widget.RoundImageView;

public class FollowAdapter extends CustomBaseAdapter<FollowInfo> {
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // mData comes from CustomBaseAdapter. The item is final so both click listeners below
        // capture this row's data.
        final FollowInfo info = mData.get(position);
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_follow2, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its ViewHolder in its tag, so the view lookups are
            // not repeated. Because the row may still hold another item's values, every field
            // below is written on each bind.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PictureUtils.loadNetPic(parent.getContext(), info.imgUrl, viewHolder.iv_head);
        viewHolder.tv_nickname.setText(info.userName);
        viewHolder.tv_lottery_name.setText(info.lotteryName);
        // GONE takes the description out of the layout when it is null or empty. The else branch
        // makes it VISIBLE again for a recycled row that was hidden.
        if (TextUtils.isEmpty(info.description)) {
            viewHolder.tv_description.setVisibility(View.GONE);
        } else {
            viewHolder.tv_description.setText(info.description);
            viewHolder.tv_description.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_min_follow.setText(info.minCopyMoney + " 元");
        viewHolder.tv_follow_total_amount.setText(info.copyMoney + " 元");
        viewHolder.tv_tatal_prize.setText(StringUtils.markRed("累计中奖 " + info.userAward + " 元", info.userAward + ""));
        viewHolder.tv_follow_num.setText(info.copyUserCount + " 人");
        // Reads stopTime as a digit string laid out like yyyyMMddHHmm, taking characters 4-5, 6-7,
        // 8-9 and 10-11 to print MM-dd HH:mm after a fixed prefix. A string shorter than 12
        // characters throws StringIndexOutOfBoundsException.
        viewHolder.tv_end_time.setText("截止" + info.stopTime.substring(4, 6) + "-" + info.stopTime.substring(6, 8) + " " + info.stopTime.substring(8, 10) + ":" + info.stopTime.substring(10, 12));
        if (TextUtils.isEmpty(info.passway)) {
            viewHolder.tv_manner.setVisibility(View.GONE);
        } else {
            viewHolder.tv_manner.setVisibility(View.VISIBLE);
            // Any comma in passway means several pass types, which are shown as one fixed label. A
            // single type is shown as it is.
            if (info.passway.contains(",")) {
                viewHolder.tv_manner.setText("多种串关");
            } else {
                viewHolder.tv_manner.setText(info.passway);
            }
        }
        // Listeners are set again on every bind, so a recycled row's taps act on the item it now
        // shows, not the one it was first created for.
        viewHolder.iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(parent.getContext(), FDPersonPage.class);
                intent.putExtra("userId", info.userId);
                parent.getContext().startActivity(intent);
            }
        });
        viewHolder.tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppApplication.getInstance().getCurrentUser() == null) {
                    ToastUtils.showShort(v.getContext(), "请先登录");
                    v.getContext().startActivity(new Intent(v.getContext(), Login.class));
                }else{
                    new GenDanInputDialog(parent.getContext(), 1, "1").setFollowInfo(info);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_head)
        RoundImageView iv_head;
        @BindView(R.id.tv_nickname)
        TextView tv_nickname;
        @BindView(R.id.tv_lottery_name)
        TextView tv_lottery_name;
        @BindView(R.id.tv_description)
        TextView tv_description;
        @BindView(R.id.tv_min_follow)
        TextView tv_min_follow;
        @BindView(R.id.tv_end_time)
        TextView tv_end_time;
        @BindView(R.id.tv_follow_num)
        TextView tv_follow_num;
        @BindView(R.id.tv_follow_total_amount)
        TextView tv_follow_total_amount;
        @BindView(R.id.tv_manner)
        TextView tv_manner;
        @BindView(R.id.tv_buy)
        TextView tv_buy;
        @BindView(R.id.tv_tatal_prize)
        TextView tv_tatal_prize;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
