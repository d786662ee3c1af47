/*
 * Shows draw history rows, one per DrawNumHistoryInfo, and reuses each row's ViewHolder from the
 * view tag. fillView writes the issue as "第N期" and the draw time. It then hands ll_result, the
 * draw numbers and the lottery id to DrawNumber to render the numbers.
 */
package com.pelrorex.rainbow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.bean.DrawNumHistoryInfo;
import com.pelrorex.rainbow.common.CustomBaseAdapter;
import com.pelrorex.rainbow.drawlayout.DrawNumber;

public class DrawNumHistroryAdapter extends CustomBaseAdapter<DrawNumHistoryInfo> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DrawNumHistoryInfo drawNumHistoryInfo = mData.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_draw_num_history, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.fillView(parent.getContext(), drawNumHistoryInfo);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_issue)
        TextView tv_issue;

        @BindView(R.id.tv_draw_time)
        TextView tv_draw_time;

        @BindView(R.id.tv_he_number)
        TextView tv_he_number;

        @BindView(R.id.ll_result)
        LinearLayout ll_result;

        Context mContext;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Adds up comma-separated integers and returns the sum as text: "3,5,6" gives "14". Any
         * field that Integer.parseInt rejects, including an empty one, throws
         * NumberFormatException.
         */
        private String getHezhi(String num) {
            String[] ss = num.split(",");
            int h = 0;
            for (int i = 0; i < ss.length; i++) {
                h = h + Integer.parseInt(ss[i]);
            }
            return h + "";
        }

        public void fillView(Context context, DrawNumHistoryInfo drawNumHistoryInfo) {
            this.mContext = context;
            tv_issue.setText("第" + drawNumHistoryInfo.issue + "期");
            tv_draw_time.setText(drawNumHistoryInfo.drawTime);
            // Here lotteryId goes in the fourth argument and 0 in the fifth. The notice list does
            // the reverse and passes 0 and then clientLotteryId.
            DrawNumber drawNumber = new DrawNumber(mContext, ll_result,
                    drawNumHistoryInfo.drawNumber, drawNumHistoryInfo.lotteryId, 0);
        }
    }
}
