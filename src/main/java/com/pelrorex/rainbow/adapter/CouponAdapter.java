/*
 * Shows each coupon as a row whose background image is chosen by its value and whose label gives
 * its start and stop dates. Rows reuse the ViewHolder stored in the view tag.
 */
package com.pelrorex.rainbow.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.bean.CouponData;
import com.pelrorex.rainbow.common.CustomBaseAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponAdapter extends CustomBaseAdapter<CouponData> {

    @Override
    public View getView(final int pos, View item, ViewGroup v) {
        CouponData bean = mData.get(pos);
        ViewHolder holder;
        if (item == null) {
            item = LayoutInflater.from(v.getContext()).inflate(R.layout.item_coupon, v, false);
            holder = new ViewHolder(item);
            item.setTag(holder);
        } else {
            holder = (ViewHolder) item.getTag();
        }
        // Only 1, 5, 10, 50 and 100 have a background. Any other value leaves the background
        // untouched, so a recycled row keeps the image of the coupon it showed before.
        int value = (int) bean.position;
        if (value == 1) {
            holder.ll_coupon.setBackgroundResource(R.mipmap.bg_coupon_1);
        } else if (value == 5) {
            holder.ll_coupon.setBackgroundResource(R.mipmap.bg_coupon_5);
        } else if (value == 10) {
            holder.ll_coupon.setBackgroundResource(R.mipmap.bg_coupon_10);
        } else if (value == 50) {
            holder.ll_coupon.setBackgroundResource(R.mipmap.bg_coupon_50);
        } else if (value == 100) {
            holder.ll_coupon.setBackgroundResource(R.mipmap.bg_coupon_100);
        }

        // createTime and stopTime are read as epoch milliseconds and formatted in the device's
        // default time zone, with a new formatter built on each bind. The label shows the start
        // date on the first line and the stop date on the second.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String start = format.format(new Date(bean.createTime));
        String end = format.format(new Date(bean.stopTime));

        holder.tv_deadline.setText(start + "\n" + end);

        return item;
    }

    class ViewHolder {
        @BindView(R.id.ll_coupon)
        LinearLayout ll_coupon;
        @BindView(R.id.tv_deadline)
        TextView tv_deadline;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
