/*
 * Shows one purchase record per row: the amount with its type description, the purchase time, the
 * lottery name, a status text and a lottery icon. Rows are recycled through the ViewHolder stored
 * in the view tag. Every field is rewritten on each bind, so no stale value survives reuse.
 */
package com.pelrorex.rainbow.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.bean.BuyRecordInfo;
import com.pelrorex.rainbow.caipiao.LotteryUtil;
import com.pelrorex.rainbow.common.CustomBaseAdapter;

public class BuyRecordAdapter extends CustomBaseAdapter<BuyRecordInfo> {
    @Override
    public View getView(int position, View item, ViewGroup v) {
        BuyRecordInfo bean = mData.get(position);
        ViewHolder holder;
        if (item == null) {
            item = LayoutInflater.from(v.getContext()).inflate(R.layout.item_buy_record, v, false);
            holder = new ViewHolder(item);
            item.setTag(holder);
        } else {
            holder = (ViewHolder) item.getTag();
        }
        // Example: subScribe 10 and hmfaTypeDesc X give "10元  X", with two spaces before the
        // description.
        holder.tv_buy_account.setText(bean.subScribe + "元  " + bean.hmfaTypeDesc);
        holder.tv_buy_date.setText(bean.buyDetailTime);
        holder.tv_caipiao_type.setText(bean.lotteryName);
        holder.tv_win_account.setText(bean.hmfaStatusDesc);
        holder.iv_logo.setBackgroundResource(LotteryUtil.getBuyRecordIcon(bean.clientLotteryId));
        // The status text is black when awardMoney is exactly 0 and red for any other value,
        // negative included. Both branches set the colour, so a recycled row never keeps the old
        // one.
        if (bean.awardMoney == 0) {
            holder.tv_win_account.setTextColor(ContextCompat.getColor(v.getContext(), R.color.black));
        } else {
            holder.tv_win_account.setTextColor(ContextCompat.getColor(v.getContext(), R.color.red));
        }

        return item;
    }

    class ViewHolder {
        @BindView(R.id.iv_logo)
        ImageView iv_logo;
        @BindView(R.id.tv_buy_account)
        TextView tv_buy_account;
        @BindView(R.id.tv_caipiao_type)
        TextView tv_caipiao_type;
        @BindView(R.id.tv_win_account)
        TextView tv_win_account;
        @BindView(R.id.tv_buy_date)
        TextView tv_buy_date;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
