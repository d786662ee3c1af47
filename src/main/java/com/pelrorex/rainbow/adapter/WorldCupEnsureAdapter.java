/*
 * Renders each WorldCupInfo in mData as a confirm-list row showing its matchSp text, one or two
 * team names, and a delete icon. setWanfaType picks the one-name or two-name form for every row.
 * Deleting a row clears the item's isSelected, drops it from mData and posts a RefreshEvent so
 * that listeners can redraw.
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
import com.pelrorex.rainbow.bean.WorldCupInfo;
import com.pelrorex.rainbow.common.CustomBaseAdapter;
import com.pelrorex.rainbow.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class WorldCupEnsureAdapter extends CustomBaseAdapter<WorldCupInfo> {
    /**
     * Read in getView: only 110 shows a single team name, and any other value, including the
     * default 1, shows two names.
     */
    int wanfaType = 1;

    public void setWanfaType(int wanfaType) {
        this.wanfaType = wanfaType;
    }

    class ViewHolder {
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.tv_country_name)
        TextView tv_country_name;
        @BindView(R.id.tv_sp)
        TextView tv_sp;
        @BindView(R.id.tv_country_name_2)
        TextView tv_country_name_2;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        // Final copy so that the click listener below can capture the row index.
        final int position = i;
        WorldCupInfo info = mData.get(i);
        ViewHolder holder;
        // Rows are recycled: a row is inflated and tagged with a new holder only when there is no
        // old view to reuse.
        if (v == null) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_worldcup_ensure, viewGroup, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // The divider is hidden under the last row. The else branch is needed because a recycled
        // view may have been the last row before.
        if (i == mData.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.tv_sp.setText(info.matchSp);
        if (wanfaType == 110) {
            holder.tv_country_name.setText(info.teamName);
            holder.tv_country_name_2.setVisibility(View.GONE);
        } else {
            holder.tv_country_name.setText(info.teamNameOne);
            holder.tv_country_name_2.setVisibility(View.VISIBLE);
            holder.tv_country_name_2.setText(info.teamNameTwo);
        }
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.isSelected = false;
                // Removes by index, using the position captured when this row was bound; this
                // handler does not redraw the list itself.
                mData.remove(position);
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.ENSURE_CHANGE_SELECT));
            }
        });
        return v;
    }
}
