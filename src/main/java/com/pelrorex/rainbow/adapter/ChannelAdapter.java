/*
 * Lists channels by tdName and marks the one at selectedPos with a check image. Rows reuse the
 * ViewHolder stored in the view tag.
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
import com.pelrorex.rainbow.bean.ChannelInfo;
import com.pelrorex.rainbow.common.CustomBaseAdapter;

public class ChannelAdapter extends CustomBaseAdapter<ChannelInfo> {

    /**
     * Defaults to 0, so the first row is marked until setSelectedPos is called; a value outside
     * the list marks no row.
     */
    int selectedPos;

    public void setSelectedPos(int pos) {
        selectedPos = pos;
    }

    @Override
    public View getView(int position, View item, ViewGroup v) {
        ChannelInfo bean = mData.get(position);
        ViewHolder holder;
        if (item == null) {
            item = LayoutInflater.from(v.getContext()).inflate(R.layout.item_filter, v, false);
            holder = new ViewHolder(item);
            item.setTag(holder);
        } else {
            holder = (ViewHolder) item.getTag();
        }
        holder.tv_name.setText(bean.tdName);
        // The other rows get GONE rather than INVISIBLE, set on every bind, because a recycled row
        // may still show the mark from its previous position.
        if (position == selectedPos) {
            holder.iv_selected.setVisibility(View.VISIBLE);
        } else {
            holder.iv_selected.setVisibility(View.GONE);
        }
        return item;
    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_selected)
        ImageView iv_selected;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
