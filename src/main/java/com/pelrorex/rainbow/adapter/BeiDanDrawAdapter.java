/*
 * Shows drawn match results: each group is a BeiDanDrawInfo whose header combines the issue
 * number, its deployTime and its match count, and each child row shows one match through
 * ChildViewHolder. setList and setIssue only store their values, so both should be set before the
 * list asks for rows; an unset issue prints as null in the header.
 */
package com.pelrorex.rainbow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.bean.BeiDanDrawInfo;

import java.util.List;

public class BeiDanDrawAdapter extends BaseExpandableListAdapter {
    /**
     * getGroupCount calls size() on this directly, so it must be set before the list is shown.
     */
    private List<BeiDanDrawInfo> list;
    LayoutInflater inflater;
    Context context;

    public BeiDanDrawAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<BeiDanDrawInfo> getList() {
        return list;
    }

    public void setList(List<BeiDanDrawInfo> list) {
        this.list = list;
    }

    /**
     * Used only in the group header text.
     */
    String issue;

    public void setIssue(String issue) {
        this.issue = issue;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).matchInfo.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // New rows get a holder tagged and loaded once; fillView then rewrites every text on each
        // bind so recycled rows show the new match.
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.item_beidan_draw, null);
            convertView.setTag(holder);
            holder.loadViews(convertView);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.fillView(list.get(groupPosition).matchInfo.get(childPosition));
        return convertView;
    }

    class ChildViewHolder {
        TextView tv_leagueName, tv_matchTime, tv_hostName, tv_matchCode, tv_guestName, tv_lastScore, tv_halfScore, tv_bqc, tv_zjq, tv_spf, tv_bifen, tv_sxds;

        public void loadViews(View v) {
            tv_leagueName = (TextView) v.findViewById(R.id.tv_leagueName);
            tv_matchTime = (TextView) v.findViewById(R.id.tv_matchTime);
            tv_hostName = (TextView) v.findViewById(R.id.tv_hostName);
            tv_matchCode = (TextView) v.findViewById(R.id.tv_matchCode);
            tv_guestName = (TextView) v.findViewById(R.id.tv_guestName);
            tv_lastScore = (TextView) v.findViewById(R.id.tv_lastScore);
            tv_halfScore = (TextView) v.findViewById(R.id.tv_halfScore);

            tv_bqc = (TextView) v.findViewById(R.id.tv_bqc);
            tv_zjq = (TextView) v.findViewById(R.id.tv_zjq);
            tv_spf = (TextView) v.findViewById(R.id.tv_spf);
            tv_bifen = (TextView) v.findViewById(R.id.tv_bifen);
            tv_sxds = (TextView) v.findViewById(R.id.tv_sxds);
        }

        //填充数据
        public void fillView(BeiDanDrawInfo drawInf) {
            tv_leagueName.setText(drawInf.matchName);
            tv_matchCode.setText(drawInf.mathNum);
            // Shows the second space-separated token, so a value a b shows b; a value with no
            // space throws ArrayIndexOutOfBoundsException.
            tv_matchTime.setText(drawInf.matchTime.split(" ")[1]);
            tv_hostName.setText(drawInf.mainDu);
            tv_guestName.setText(drawInf.guestDu);
            // The full-time score fills both tv_lastScore and tv_bifen.
            tv_lastScore.setText(drawInf.bifen);
            // Dashes become colons, so a half-time score of 1-0 reads 半1:0.
            tv_halfScore.setText("半" + drawInf.shangbifen.replace("-", ":"));
            // Handicap in brackets ahead of its result, so -1 with a result r reads (-1)r.
            tv_spf.setText("(" + drawInf.rangQiuShu + ")" + drawInf.rangqiu);
            tv_zjq.setText(drawInf.zongjinqiu + "球");
            tv_bifen.setText(drawInf.bifen);
            tv_sxds.setText(drawInf.shangxiapan);
            tv_bqc.setText(drawInf.banquanchang);
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).matchInfo.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.head_draw_list, null);
            holder = new GroupViewHolder();
            holder.tv_draw_head = (TextView) convertView.findViewById(R.id.tv_draw_head);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Covers a recycled view that carries no GroupViewHolder tag by inflating a fresh header.
        if (holder == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.head_draw_list, null);
            holder.tv_draw_head = (TextView) convertView.findViewById(R.id.tv_draw_head);
            convertView.setTag(holder);
        }
        // For issue 123 and a group of 5 matches this reads 第123期, then the deployTime, then
        // 5场比赛已开奖.
        holder.tv_draw_head.setText("第" + issue + "期 "+list.get(groupPosition).deployTime + " " + list.get(groupPosition).matchInfo.size() + "场比赛已开奖");
        return convertView;
    }

    static class GroupViewHolder {
        public TextView tv_draw_head;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
