/*
 * Lists the bets waiting for confirmation, one per row: play name, colored numbers, bet count, and
 * cost computed as count × price. The delete icon removes the row from mData. When the list sits
 * in a TouZhuEnsure activity, it also tells that activity to drop its entry at the same index and
 * refresh the bottom totals.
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
import com.pelrorex.rainbow.activity.TouZhuEnsure;
import com.pelrorex.rainbow.caipiao.CaipiaoUtil;
import com.pelrorex.rainbow.common.CustomBaseAdapter;
import com.pelrorex.rainbow.wanfa.TouzhuquerenData;

/**
 * 投注确认adapter
 */

public class TouZhuEnsureAdapter extends CustomBaseAdapter<TouzhuquerenData> {
    /**
     * Price per bet in yuan; it is multiplied by the bet count to give the row's money text.
     */
    private int price = 2;//默认2元

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        TouzhuquerenData data = mData.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_touzhu_ensure, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The last row hides its divider, and the others show it again after recycling.
        if (position == mData.size() - 1) {
            viewHolder.divider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        viewHolder.tv_haoma.setText(CaipiaoUtil.changColorDrawNumber(parent.getContext(), data.getTouzhuhaoma()));
        // Example: 5 bets at the default price 2 show "10元".
        viewHolder.tv_money.setText(data.getZhushu() * price + "元");
        viewHolder.tv_count.setText(data.getZhushu() + "注");
        viewHolder.tv_wanfa.setText(data.getName() + ":");
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind; the host is then given the same index,
                // so its list must stay parallel to mData.
                mData.remove(position);
                notifyDataSetChanged();

                // The host is only notified when the list's context is a TouZhuEnsure; otherwise
                // only the adapter's own data changes.
                if (parent.getContext() instanceof TouZhuEnsure) {
                    ((TouZhuEnsure) parent.getContext()).removeTouzhuData(position);
                    ((TouZhuEnsure) parent.getContext()).setBottomValues();
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.divider)
        ImageView divider;
        @BindView(R.id.tv_wanfa)
        TextView tv_wanfa;
        @BindView(R.id.tv_haoma)
        TextView tv_haoma;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
