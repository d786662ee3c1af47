/*
 * Renders report rows, one YJReportFormInfo per list position, and opens
 * YJReportFormDetailActivity with the tapped row's info. getView reuses a recycled row and its
 * ViewHolder when one is passed in, fills four text views from the info's fields, and attaches a
 * fresh click listener.
 */
package com.pelrorex.rainbow.tuiguang;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.common.CustomBaseAdapter;

public class YJReportFormAdapter extends CustomBaseAdapter<YJReportFormInfo>{
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        final YJReportFormInfo info = mData.get(position);
        ViewHolder vh=null;
        // A row is inflated and its holder stored as the tag only when no recycled view is given;
        // otherwise the holder comes back from the tag and no views are looked up again.
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_yj_report_form,parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tv_time.setText(info.date);
        vh.tv_consumer_num.setText(info.countUser);
        vh.tv_consume_amount.setText(info.countMoney);
        vh.tv_yj_income.setText(info.commBlance);
        // The listener is replaced every time a row is rebound, so a recycled row always opens the
        // info for its current position.
        vh.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(parent.getContext(),YJReportFormDetailActivity.class);
                // The info travels under the key "info", so the detail activity must read that
                // same key.
                intent.putExtra("info",info);
                parent.getContext().startActivity(intent);
            }
        });
        return convertView;
    }


    class ViewHolder{
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_consumer_num)
        TextView tv_consumer_num;
        @BindView(R.id.tv_consume_amount)
        TextView tv_consume_amount;
        @BindView(R.id.tv_yj_income)
        TextView tv_yj_income;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        public ViewHolder(View view){
            // Butter Knife fills the @BindView fields from this row view through its matching
            // binding class.
            ButterKnife.bind(this,view);
        }
    }
}
