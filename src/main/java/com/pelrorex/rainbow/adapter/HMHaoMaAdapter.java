/*
 * Shows each SchemeDataBean as a play-type label and a number string. getView reuses or inflates
 * the item_programme_submit row and rewrites hmfaContent's separators into readable text according
 * to manner. It then labels the manner. For two lottery ids it passes the text through
 * CaipiaoUtil.getTouzhuSpan; for the rest it sets the text directly.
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
import com.pelrorex.rainbow.caipiao.CaipiaoUtil;
import com.pelrorex.rainbow.common.CustomBaseAdapter;

public class HMHaoMaAdapter extends CustomBaseAdapter<HeMaiDetailInfo.SchemeDataBean> {
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        HeMaiDetailInfo.SchemeDataBean info = mData.get(position);
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_programme_submit, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String content = info.hmfaContent;
        // For manner "3", "//" becomes ")" and "/" becomes a space. The first two comma parts are
        // then joined with " + ", and each gains "(" when it holds ")". Example:
        // "01/02//03,04//05" becomes "01 02)03,04)05" and then "(01 02)03 + (04)05". Parts past
        // the second are dropped.
        if (info.manner.equals("3")) {
            try {
                content = content.replace("//", ")").replace("/", " ");
                String[] tuoContents = content.split(",");
                if (tuoContents.length > 0) {
                    if (tuoContents[0].indexOf(")") != -1) {
                        content =
                                "(" + tuoContents[0];
                    } else {
                        content = tuoContents[0];
                    }
                    if (tuoContents[1].indexOf(")") != -1) {
                        content = content +
                                " + " + "(" + tuoContents[1];
                    } else {
                        content = content +
                                " + " + tuoContents[1];
                    }
                }
            } catch (Exception e) {
                // With no comma, reading the second part throws. The trace is printed and the text
                // keeps what was built so far, such as "(01 02)03".
                e.printStackTrace();
            }
        } else {
            // Other manners just turn "//" into " + " and "/" into a space, so "01/02//03" shows
            // as "01 02 + 03".
            content = content.replace("//", " + ").replace("/", " ");
        }
        // Manner codes share labels in pairs: 1 and 5, 2 and 6, 3 and 7. Any other code does not
        // set the label here.
        if (info.manner.equals("1") || info.manner.equals("5")) {
            viewHolder.tv_wanfa.setText("单式");
        } else if (info.manner.equals("2") || info.manner.equals("6")) {
            viewHolder.tv_wanfa.setText("复式");
        } else if (info.manner.equals("3") || info.manner.equals("7")) {
            viewHolder.tv_wanfa.setText("胆拖");
        }
        // Only lottery ids 10000 and 10001 go through getTouzhuSpan. Every other id shows the
        // plain text.
        if (info.clientLotteryId == 10000 || info.clientLotteryId == 10001) {
            viewHolder.tv_haoma.setText(CaipiaoUtil.getTouzhuSpan(content, 100));
        } else {
            viewHolder.tv_haoma.setText(content);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_wanfa)
        TextView tv_wanfa;
        @BindView(R.id.tv_haoma)
        TextView tv_haoma;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
