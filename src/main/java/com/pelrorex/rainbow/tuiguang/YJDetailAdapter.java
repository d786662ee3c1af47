/*
 * List adapter for YJDetailInfo ledger rows. getView reuses a recycled row's ViewHolder from its
 * tag, or inflates item_yj_detail and tags a new one. It then writes time, decoration, a signed
 * amount and the balance from the item at that position in mData.
 */
package com.pelrorex.rainbow.tuiguang;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.common.CustomBaseAdapter;

/**
 * Rows of the commission ledger: time, reason, the amount in (+) or out (-) and the balance after.
 */
public class YJDetailAdapter extends CustomBaseAdapter<YJDetailInfo> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        YJDetailInfo info = mData.get(position);
        ViewHolder vh;
        // Rows are recycled, so every text field is set on each call. Skipping one would leave the
        // previous item's text in a reused row.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yj_detail, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tv_time.setText(info.traTime);
        vh.tv_decoration.setText(info.decoration);
        // A row is either income or payment; the side that is empty or zero is not shown.
        boolean isIncome = !TextUtils.isEmpty(info.income) && Double.parseDouble(info.income) != 0;
        // Example: income "12.5" shows "+12.5". Income "" or "0.00" falls to the pay side, so pay
        // "3" shows "-3". A non-empty income must parse as a number.
        vh.tv_money.setText(isIncome ? "+" + info.income : "-" + info.pay);
        // A fixed label is prefixed to the blanace field, which is shown as received with no
        // number formatting.
        vh.tv_balance.setText("余额：" + info.blanace);
        return convertView;
    }

    class ViewHolder {
        TextView tv_time;
        TextView tv_decoration;
        TextView tv_money;
        TextView tv_balance;

        ViewHolder(View view) {
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_decoration = (TextView) view.findViewById(R.id.tv_decoration);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_balance = (TextView) view.findViewById(R.id.tv_balance);
        }
    }
}
