/*
 * Fills rows of join records in one of two layouts chosen by type. HM_DETAIL uses item_hm_join
 * with amount and share text. BUY_RECORD uses item_buy_record_detail_join and also shows a
 * sequence number and the prize. The three shared views are bound through the ViewHolder. The two
 * extra views are looked up by id only for BUY_RECORD rows.
 */
package com.pelrorex.rainbow.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.bean.HeMaiDetailInfo;
import com.pelrorex.rainbow.common.CustomBaseAdapter;

public class HMJoinAdapter extends CustomBaseAdapter<HeMaiDetailInfo.SchemeJoinDataBean> {
    public static final int HM_DETAIL = 0;
    public static final int BUY_RECORD = 1;
    /**
     * Defaults to 0, which is HM_DETAIL. The layout is picked only when a row is inflated, so type
     * should be set before rows are created. Recycled rows keep the layout they were built with.
     */
    int type;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Description: 方案详情的ListView适配器
     */
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        HeMaiDetailInfo.SchemeJoinDataBean info = mData.get(position);
        ViewHolder viewHolder;
        if (null == convertView) {
            if (type == HM_DETAIL) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_hm_join, parent, false);
            } else if (type == BUY_RECORD) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_buy_record_detail_join, parent, false);
            }
            viewHolder = new ViewHolder(convertView);
            if (type == BUY_RECORD) {
                // Found with plain findViewById because only the buy-record branch uses them. In
                // HM_DETAIL rows they stay null and are never touched.
                viewHolder.tv_xuhao = (TextView) convertView.findViewById(R.id.tv_xuhao);
                viewHolder.tv_win_money = (TextView) convertView.findViewById(R.id.tv_win_money);
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_nickname.setText(info.userName);
        if (type == HM_DETAIL) {
            viewHolder.tv_money.setText(info.money + "元");
            viewHolder.tv_percent.setText("占股" + info.proportion);
        } else if (type == BUY_RECORD) {
            // position is zero-based, so the first row shows 0.
            viewHolder.tv_xuhao.setText(position + "");
            viewHolder.tv_money.setText("¥" + info.money);
            viewHolder.tv_win_money.setText("¥" + info.prize);
            viewHolder.tv_percent.setText(info.proportion);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_nickname)
        TextView tv_nickname;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_percent)
        TextView tv_percent;
        //购彩记录独有
        TextView tv_xuhao, tv_win_money;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
