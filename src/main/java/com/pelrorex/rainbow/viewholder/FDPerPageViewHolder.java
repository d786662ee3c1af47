/*
 * Holds references to the views of one row in an expandable list, looked up once when the holder
 * is built so binding code can set them without searching again. The row's group and child parts
 * are identified to the base holder by fixed view ids.
 */
package com.pelrorex.rainbow.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.widget.RotateTextView;
import com.pelrorex.rainbow.widget.expandablerecyclerView.ExpBaseViewHolder;

public class FDPerPageViewHolder extends ExpBaseViewHolder {
    public View line;
    public TextView tv_date;
    public TextView tv_description;
    public TextView tv_lottery_name;
    public TextView tv_min_follow;
    public TextView tv_follow_num;
    public TextView tv_follow_total_amount;
    public TextView tv_manner;
    public TextView tv_team;
    public TextView tv_changci;
    public TextView tv_end_time;
    public TextView tv_buy;
    public LinearLayout ll_touzhu_info;
    public LinearLayout ll_ended_content;
    public LinearLayout ll_ongoing_content;
    public RotateTextView tv_win_money;
    public TextView tv_total_money;
    public ImageView iv_win;

    /**
     * Each findViewById result is cast to the widget type the code expects. A view of another type
     * throws ClassCastException here, and an id absent from the layout leaves its field null.
     */
    public FDPerPageViewHolder(Context context, View itemView, int viewType) {
        super(context, itemView, viewType);
        line = itemView.findViewById(R.id.line);
        tv_date = (TextView) itemView.findViewById(R.id.tv_date);
        tv_description = (TextView) itemView.findViewById(R.id.tv_description);
        tv_lottery_name = (TextView) itemView.findViewById(R.id.tv_lottery_name);
        tv_min_follow = (TextView) itemView.findViewById(R.id.tv_min_follow);
        tv_follow_num = (TextView) itemView.findViewById(R.id.tv_follow_num);
        tv_follow_total_amount = (TextView) itemView.findViewById(R.id.tv_follow_total_amount);
        tv_manner = (TextView) itemView.findViewById(R.id.tv_manner);
        tv_team = (TextView) itemView.findViewById(R.id.tv_team);
        tv_changci = (TextView) itemView.findViewById(R.id.tv_changci);
        tv_end_time = (TextView) itemView.findViewById(R.id.tv_end_time);
        tv_buy = (TextView) itemView.findViewById(R.id.tv_buy);
        ll_touzhu_info = (LinearLayout) itemView.findViewById(R.id.ll_touzhu_info);
        ll_ended_content = (LinearLayout) itemView.findViewById(R.id.ll_ended_content);
        ll_ongoing_content = (LinearLayout) itemView.findViewById(R.id.ll_ongoing_content);
        // tv_win_money is a RotateTextView, so its lookup is cast to that widget rather than to
        // TextView.
        tv_win_money = (RotateTextView) itemView.findViewById(R.id.tv_win_money);
        tv_total_money = (TextView) itemView.findViewById(R.id.tv_total_money);
    }

    /**
     * These two ids tell ExpBaseViewHolder which views inside the item are the group header and
     * the child area.
     */
    @Override
    public int getGroupViewResId() {
        return R.id.group;
    }

    @Override
    public int getChildViewResId() {
        return R.id.child;
    }
}
