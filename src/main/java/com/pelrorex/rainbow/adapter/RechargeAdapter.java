/*
 * Lists payment options, one row per RechargeInfo, each with a name, a description, an icon picked
 * from imageType and a tick mark. The selected row is kept as an index in selectedPos, which the
 * caller changes through setSelectedPod. getView compares each position against that index.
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
import com.pelrorex.rainbow.bean.RechargeInfo;
import com.pelrorex.rainbow.common.CustomBaseAdapter;

public class RechargeAdapter extends CustomBaseAdapter<RechargeInfo> {

    /**
     * Starts at 0, so the first row shows the tick until another index is set. The setter does not
     * redraw the list by itself.
     */
    private int selectedPos;

    public void setSelectedPod(int index) {
        this.selectedPos = index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RechargeInfo info = mData.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_pay_name.setText(info.payName);
        holder.tv_pay_describe.setText(info.describe);
        // Every branch sets the icon, including the fallback for an unknown imageType, so a reused
        // row never keeps the previous item's icon. The compare is called on the literal, so a
        // null imageType reaches the else branch instead of throwing.
        if ("ZHIGUBAO".equals(info.imageType)) {
            holder.tv_pay_describe.setText(info.describe);
            holder.iv_pay_image.setBackgroundResource(R.mipmap.ic_pay_qr_code);

        } else if ("ALIPAY".equals(info.imageType)) {
            holder.iv_pay_image.setBackgroundResource(R.mipmap.ic_pay_zhifubao);

        } else if ("WEIXIN".equals(info.imageType)) {
            holder.iv_pay_image.setBackgroundResource(R.mipmap.ic_pay_wechat);

        } else if ("KUAIJIE".equals(info.imageType)) {
            holder.iv_pay_image.setBackgroundResource(R.mipmap.ic_pay_quick);

        } else if ("QQ".equals(info.imageType)) {
            holder.iv_pay_image.setBackgroundResource(R.mipmap.ic_pay_qq_wallet);

        } else if ("BANK".equals(info.imageType)) {
            holder.iv_pay_image.setBackgroundResource(R.mipmap.ic_pay_wangyi);

        } else {
            holder.iv_pay_image.setBackgroundResource(R.mipmap.ic_pay_wechat);

        }
        // Both tick states are set explicitly because a reused row may carry the other one. For
        // example, with selectedPos 2 only position 2 gets ic_tick_on.
        if (selectedPos == position ) {
            holder.iv_tick.setBackgroundResource(R.mipmap.ic_tick_on);

        }else {
            holder.iv_tick.setBackgroundResource(R.mipmap.ic_tick_off);

        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_pay_image)
        ImageView iv_pay_image;
        @BindView(R.id.tv_pay_name)
        TextView tv_pay_name;
        @BindView(R.id.tv_pay_describe)
        TextView tv_pay_describe;
        @BindView(R.id.iv_tick)
        ImageView iv_tick;

        public ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }
}
