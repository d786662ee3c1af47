/*
 * Renders one ticket per row. It joins the ticket's legs into text in which each sp value is
 * marked red, maps the numeric manner code to its pass-type text, and shows multiple and money,
 * time, and an issued state. The holder is created when a row is first inflated and reused from
 * the view's tag after that.
 */
package com.pelrorex.rainbow.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.bean.TicketDetailInfo;
import com.pelrorex.rainbow.caipiao.MannerUtils;
import com.pelrorex.rainbow.common.CustomBaseAdapter;
import com.yuanyuan.commons.utils.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * 票详情适配器
 */

public class TicketDetailAdapter extends CustomBaseAdapter<TicketDetailInfo> {

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TicketDetailInfo data = mData.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_detail, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //拼接投注信息
        String info = "";
        // data.ticketNumber must not be null, because its size is read directly.
        List<TicketDetailInfo> numberInfos = data.ticketNumber;
        final String[] vInfos = new String[numberInfos.size()];
        for (int i = 0; i < numberInfos.size(); i++) {
            TicketDetailInfo numberInfo = numberInfos.get(i);
            // Each pattern is the sp value wrapped in backslash-escaped brackets, while info gets
            // the plain brackets; both are passed to StringUtils.markRed.
            vInfos[i] = "\\[" + numberInfo.spValue + "\\]";
            // Example with two legs: "A 3[1.50] * B 0[2.10]"; the " * " separator is skipped after
            // the last leg.
            info += numberInfo.agaistId + " " + numberInfo.betNumber + "[" + numberInfo.spValue + "]";
            if (i != numberInfos.size() - 1) {
                info += " * ";
            }
        }
        viewHolder.tv_touzhu_content.setText(StringUtils.markRed(info, vInfos));

        Map<Integer, String> map = MannerUtils.getPassTypeByManner();
        // ticketManner must be numeric text or parseInt throws; a code that is missing from the
        // map shows no text.
        viewHolder.tv_manner.setText(map.get(Integer.parseInt(data.ticketManner)));//票方式

        // Example: multiple 2 and money 4 give "2倍4元", which is passed to StringUtils.setNumRed.
        viewHolder.tv_multiple.setText(StringUtils.setNumRed(data.ticketMuliple + "倍" + data.ticketMoney + "元"));//票倍金额

        viewHolder.tv_time.setText(data.ticketTime + "");//票时间

        // Statuses 2, 4 and 5 show 已出票; every other status explicitly sets an empty text so a
        // recycled row does not keep the old label.
        if (data.ticketStatus == 4 || data.ticketStatus == 5 || data.ticketStatus == 2) {
            viewHolder.tv_state.setText("已出票");
        } else {
            viewHolder.tv_state.setText("");
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_touzhu_content)
        TextView tv_touzhu_content;
        @BindView(R.id.tv_manner)
        TextView tv_manner;
        @BindView(R.id.tv_multiple)
        TextView tv_multiple;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
