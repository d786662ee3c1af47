/*
 * Shows one row per JCFootballInfo, each with three option cells the user toggles. Selection state
 * is kept on the info object (selectedList, selecValue and buttonNum), not on the views, so
 * getView restores it on reused rows. Each click rebuilds selecValue from selectedList, then calls
 * changeBottomValue on the SFC set through setContext. setContext must be called before rows are
 * shown or clicked.
 */
package com.pelrorex.rainbow.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.SFC;
import com.pelrorex.rainbow.bean.JCFootballInfo;
import com.pelrorex.rainbow.caipiao.CPValueUtil;
import com.pelrorex.rainbow.common.CustomBaseAdapter;

import java.util.ArrayList;

public class SFCAdapter extends CustomBaseAdapter<JCFootballInfo> {

    /**
     * Used for the default league colour and for click callbacks. If it is null, reaching either
     * one throws NullPointerException.
     */
    SFC context;

    public void setContext(SFC context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final JCFootballInfo info = mData.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shengfucai, parent, false);
            holder = new ViewHolder(convertView);
            // Done only when the row is first inflated, so the list holds these three cells in the
            // order zhu_s, ping, zhu_fu. That order gives indexes 0, 1 and 2, which the click loop
            // uses for both selectedList and CPValueUtil.SFC_SPF_ValueArr.
            holder.linearLayoutList.add(holder.ll_zhu_s);
            holder.linearLayoutList.add(holder.ll_ping);
            holder.linearLayoutList.add(holder.ll_zhu_fu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_changci.setText(info.changCi);
        holder.tv_leagueName.setText(info.leagueName);
        if (!TextUtils.isEmpty(info.getLeagueColor())) {
            // Color.parseColor throws IllegalArgumentException if the league colour is not a
            // colour string it accepts, such as #RRGGBB.
            holder.tv_leagueName.setTextColor(Color.parseColor(info.getLeagueColor()));
        } else {
            holder.tv_leagueName.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.tv_matchTime.setText(info.matchDate);
        holder.tv_hostName.setText(info.hostTeamRankings + info.hostTeam);
        holder.tv_guestName.setText(info.guestTeamRankings + info.guestTeam);
        holder.tv_zhu_s.setText(info.shengSp);
        holder.tv_ping.setText(info.pingSp);
        holder.tv_zhu_fu.setText(info.fuSp);

        final int size = holder.linearLayoutList.size();
        // Stores the cell count on the item; with the three cells added above it is 3.
        info.buttonNum = size;

        for (int i = 0; i < size; i++) {
            // A new listener is attached on every getView and captures the current info. A reused
            // cell therefore updates the item it now shows, not the one it first displayed.
            holder.linearLayoutList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setSelected(!v.isSelected());
                    // The cell's tag must hold its index. A null tag becomes the text "null" and
                    // parseInt throws. selectedList needs at least three entries.
                    info.selectedList.set(Integer.parseInt(String.valueOf(v.getTag())), v.isSelected());
                    String temp = "";
                    // For example, with cells 0 and 2 selected, temp becomes value 0, then "/",
                    // then value 2, then "/"; the trailing slash is cut below.
                    for (int j = 0; j < size; j++) {
                        if (info.selectedList.get(j)) {
                            temp += CPValueUtil.SFC_SPF_ValueArr[j] + "/";
                        }
                    }
                    // If everything is deselected, temp is empty and selecValue is cleared.
                    if (temp.length() > 0) {
                        info.selecValue = temp.substring(0, temp.length() - 1);
                    } else {
                        info.selecValue = temp;
                    }
                    context.changeBottomValue();
                }
            });
            // Restores the stored selection onto the cell, which matters when the row view was
            // reused from another item.
            holder.linearLayoutList.get(i).setSelected(info.selectedList.get(i));
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_leagueName)
        TextView tv_leagueName;
        @BindView(R.id.tv_changci)
        TextView tv_changci;
        @BindView(R.id.tv_matchTime)
        TextView tv_matchTime;
        @BindView(R.id.tv_hostName)
        TextView tv_hostName;
        @BindView(R.id.tv_guestName)
        TextView tv_guestName;
        @BindView(R.id.tv_zhu_s)
        TextView tv_zhu_s;
        @BindView(R.id.tv_zhu_fu)
        TextView tv_zhu_fu;
        @BindView(R.id.tv_ping)
        TextView tv_ping;

        @BindView(R.id.ll_zhu_s)
        LinearLayout ll_zhu_s;
        @BindView(R.id.ll_zhu_fu)
        LinearLayout ll_zhu_fu;
        @BindView(R.id.ll_ping)
        LinearLayout ll_ping;

        ArrayList<View> linearLayoutList = new ArrayList<>();

        public ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }
}
