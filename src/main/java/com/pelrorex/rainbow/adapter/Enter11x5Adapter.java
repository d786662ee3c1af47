/*
 * Lists lottery entries from CaiPiao items and shows each one's name, message and icon in a
 * recycled row whose ViewHolder lives in the view tag.
 */
package com.pelrorex.rainbow.adapter;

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
 * 介绍:十一选五进入彩种
 */

public class Enter11x5Adapter extends CustomBaseAdapter<CaiPiao> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CaiPiao caiPiao = mData.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_11x5, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All three values are set on every call, since a recycled row would otherwise show the
        // previous item's name, message or icon.
        holder.tv_lottery_name.setText(caiPiao.getName());
        holder.tv_lottery_msg.setText(caiPiao.getMessage());
        // The icon id is applied as the view's background rather than as its image source.
        holder.iv_lottery_logo.setBackgroundResource(caiPiao.getIconResId());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_lottery_name)
        TextView tv_lottery_name;

        @BindView(R.id.tv_lottery_msg)
        TextView tv_lottery_msg;

        @BindView(R.id.iv_lottery_logo)
        ImageView iv_lottery_logo;

        /**
         * Binding happens once per inflated row; after that the holder is reused through the tag.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
