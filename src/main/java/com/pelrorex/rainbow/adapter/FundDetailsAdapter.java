/*
 * Lists account transactions from FundDetailsInfo items in item_fund_details rows, reusing a row
 * and its tagged ViewHolder when one is passed in. Each bind writes the type text, date, balance
 * and signed amount. It colours the amount by direction and shows or hides a marker image.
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
import com.pelrorex.rainbow.bean.FundDetailsInfo;
import com.pelrorex.rainbow.common.CustomBaseAdapter;

import java.text.DecimalFormat;

public class FundDetailsAdapter extends CustomBaseAdapter<FundDetailsInfo> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FundDetailsInfo info = mData.get(position);
        ViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fund_details, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The "0.00" pattern always prints two decimals, so 12.5 becomes "12.50" and 3 becomes
        // "3.00".
        DecimalFormat decimalFormat=new DecimalFormat("0.00");

        viewHolder.tv_name.setText(info.tradeTypeDesc);
        viewHolder.tv_balance.setText("余额:" + decimalFormat.format(info.balance) + "元");
        viewHolder.tv_time.setText(info.tradeDate);
        // Only isIn equal to 1 counts as money in, shown with a plus and the red colour. Every
        // other value, 0 included, gets a minus and green. The colour is set in both branches so a
        // recycled row never keeps the previous one.
        if (info.isIn == 1) {
            viewHolder.tv_changed_account.setText("+" + decimalFormat.format(info.tradeMoney) + "元");
            viewHolder.tv_changed_account.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.red));
        } else {
            viewHolder.tv_changed_account.setText("-" + decimalFormat.format(info.tradeMoney) + "元");
            viewHolder.tv_changed_account.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.green));
        }
        if (info.isScheme==0){
            // INVISIBLE keeps the image's space in the layout, so rows line up whether or not the
            // marker shows.
            viewHolder.iv_allow_in.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.iv_allow_in.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_changed_account)
        TextView tv_changed_account;
        @BindView(R.id.tv_balance)
        TextView tv_balance;
        @BindView(R.id.iv_allow_in)
        ImageView iv_allow_in;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
