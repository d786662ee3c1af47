/*
 * List adapter for YJReportFormDetailInfo rows. getView reuses or inflates
 * item_yj_report_form_detail with a cached ViewHolder. It loads the avatar from imgurl through
 * PictureUtils and fills in the nickname and consumed amount.
 */
package com.pelrorex.rainbow.tuiguang;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.common.CustomBaseAdapter;
import com.pelrorex.rainbow.utils.PictureUtils;

/**
 * Rows of one report day: each consuming downline user with avatar, nickname and amount spent.
 */
public class YJReportFormDetailAdapter extends CustomBaseAdapter<YJReportFormDetailInfo> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        YJReportFormDetailInfo info = mData.get(position);
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yj_report_form_detail, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The picture is requested on every bind, so a recycled row's ImageView is pointed at the
        // current item's imgurl.
        PictureUtils.loadNetPic(parent.getContext(), info.imgurl, vh.iv_head);
        vh.tv_nickname.setText(info.userNickName);
        // sumMarketMoney is shown as-is, with no number formatting.
        vh.tv_consume_amount.setText(info.sumMarketMoney);
        return convertView;
    }

    class ViewHolder {
        ImageView iv_head;
        TextView tv_nickname;
        TextView tv_consume_amount;

        /**
         * The three views are looked up once per inflated row; later binds reuse them from the
         * tag.
         */
        ViewHolder(View view) {
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
            tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);
            tv_consume_amount = (TextView) view.findViewById(R.id.tv_consume_amount);
        }
    }
}
