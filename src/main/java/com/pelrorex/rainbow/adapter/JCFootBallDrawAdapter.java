/*
 * Feeds an expandable list in which each group is one JCFootBallDrawInfo entry and its children
 * are the entries in that group's matchInfo list. The group header shows the group's deployTime
 * and how many matches it holds, followed by a Chinese phrase saying that many matches have been
 * drawn. Each child row is filled by ChildViewHolder.fillView from one match's result and odds
 * fields. setList must be called before the list view queries the adapter, since the count and
 * lookup methods dereference list directly.
 */
package com.pelrorex.rainbow.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.bean.JCFootBallDrawInfo;

import java.util.List;

/**
 * Both holders are created only when a row view is first inflated and are then kept in the view's
 * tag, so recycled views skip the findViewById lookups.
 */
public class JCFootBallDrawAdapter extends BaseExpandableListAdapter {

    Context context;
    LayoutInflater inflater;

    private List<JCFootBallDrawInfo> list;

    /**
     * Hands back the same list reference the adapter reads from, not a copy.
     */
    public List<JCFootBallDrawInfo> getList() {
        return list;
    }

    public void setList(List<JCFootBallDrawInfo> list) {
        this.list = list;
    }

    public JCFootBallDrawAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The number of children in a group is the size of that group's matchInfo list, so a group
        // whose list is empty shows only its header.
        return list.get(groupPosition).matchInfo.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).matchInfo.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which agrees with hasStableIds returning false; they change
        // whenever the list contents shift.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups because only childPosition is returned, for example child
        // 0 of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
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
        // A recycled view whose tag is null leaves holder null; in that case a fresh header view
        // is inflated and tagged instead of reusing convertView.
        if (holder == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.head_draw_list, null);
            holder.tv_draw_head = (TextView) convertView.findViewById(R.id.tv_draw_head);
            convertView.setTag(holder);
        }
        // For a group with three matches the header reads deployTime, a space, "3", then the
        // drawn-matches phrase.
        holder.tv_draw_head.setText(list.get(groupPosition).deployTime+" "+list.get(groupPosition).matchInfo.size()+ "场比赛已开奖");
        return convertView;
    }

    static class GroupViewHolder {
        public TextView tv_draw_head;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.item_jc_football_draw, null);
            convertView.setTag(holder);
            holder.loadViews(convertView);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Every bind refills all child fields from the current match, so a recycled row never
        // keeps text from its previous match.
        holder.fillView(list.get(groupPosition).matchInfo.get(childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected and are display-only.
        return false;
    }

    class ChildViewHolder {
        TextView tv_leagueName;  //联赛
        TextView tv_matchCode;  //赛事编号
        TextView tv_matchTime;  //比赛时间
        TextView tv_guestName;  //客队
        TextView tv_hostName;  //主队
        TextView tv_lastScore; //比分
        TextView tv_halfScore;   //半场比分
        TextView tv_bifen;  //比分
        TextView tv_bifen_sp;
        TextView tv_bqc;    //半全场
        TextView tv_bqc_sp;
        TextView tv_spf_rq;  //让球胜平负
        TextView tv_spf_rq_sp;
        TextView tv_spf;    //胜平负
        TextView tv_spf_sp;
        TextView tv_zjq;  //总进球
        TextView tv_zjq_sp;

        /**
         * Colour used by setTextView for the part of the text from the colon onward.
         */
        int color = Color.GRAY;

        public void loadViews(View view) {
            tv_leagueName = (TextView) view.findViewById(R.id.tv_leagueName);
            tv_matchTime = (TextView) view.findViewById(R.id.tv_matchTime);
            tv_hostName = (TextView) view.findViewById(R.id.tv_hostName);
            tv_matchCode = (TextView) view.findViewById(R.id.tv_matchCode);
            tv_guestName = (TextView) view.findViewById(R.id.tv_guestName);
            tv_lastScore = (TextView) view.findViewById(R.id.tv_lastScore);
            tv_halfScore = (TextView) view.findViewById(R.id.tv_halfScore);
            tv_bifen = (TextView) view.findViewById(R.id.tv_bifen);
            tv_bifen_sp = (TextView) view.findViewById(R.id.tv_bifen_sp);
            tv_bqc = (TextView) view.findViewById(R.id.tv_bqc);
            tv_bqc_sp = (TextView) view.findViewById(R.id.tv_bqc_sp);
            tv_spf_rq = (TextView) view.findViewById(R.id.tv_spf_rq);
            tv_spf_rq_sp = (TextView) view.findViewById(R.id.tv_spf_rq_sp);
            tv_spf = (TextView) view.findViewById(R.id.tv_spf);
            tv_spf_sp = (TextView) view.findViewById(R.id.tv_spf_sp);
            tv_zjq = (TextView) view.findViewById(R.id.tv_zjq);
            tv_zjq_sp = (TextView) view.findViewById(R.id.tv_zjq_sp);
        }

        public void fillView(JCFootBallDrawInfo info) {
            tv_leagueName.setText(info.leagueName);
            // Shows only the last three characters of matchCode, so a code ending in "001"
            // displays "001". The code must be at least three characters long, or substring
            // throws.
            tv_matchCode.setText(info.matchCode.substring(info.matchCode.length() - 3, info.matchCode.length()));
            // Keeps the second space-separated token of matchTime, so "day 20:00" shows "20:00". A
            // value with no space makes index 1 out of bounds.
            tv_matchTime.setText(info.matchTime.split(" ")[1]);

            tv_hostName.setText(info.hostName);
            tv_guestName.setText(info.guestName);

            tv_lastScore.setText(info.lastScore);
            // The half-time score is prefixed with the character for "half".
            tv_halfScore.setText("半" + info.halfScore);

            // Combines handicap and result, so rate "-1" with rqspfResult "0" shows "(-1):"
            // followed by the loss character.
            tv_spf_rq.setText("(" + info.rate + ")" + ":" + getSaiGuo(info.rqspfResult));
            tv_spf_rq_sp.setText(info.rqSpfSp);

            tv_spf.setText(getSaiGuo(info.spfResult));
            tv_spf_sp.setText(info.spfSp);

            tv_zjq.setText(info.zjqResult + "球");
            tv_zjq_sp.setText(info.zjqSp);

            // The correct-score cell reuses lastScore, the same value shown in tv_lastScore,
            // paired with its own odds bfSp.
            tv_bifen.setText(info.lastScore);
            tv_bifen_sp.setText(info.bfSp);

            tv_bqc.setText(setBqcResult(info.bqcResult));
            tv_bqc_sp.setText(info.bqcSp);
        }

        /**
         * 从冒号开始的文字以灰色显示
         */
        private void setTextView(TextView view, String info) {
            // The span runs from the first colon to the end of the text. info must contain a
            // colon, because an index of -1 makes setSpan throw.
            int index = info.indexOf(":");
            SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(info);
            mSpannableStringBuilder.setSpan(new ForegroundColorSpan(color), index, info.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(mSpannableStringBuilder);
        }

        /**
         * Maps the result code "3" to win and "1" to draw. Every other value, including "0", maps
         * to loss. A null argument throws on equals.
         */
        private String getSaiGuo(String saiGuo) {
            if (saiGuo.equals("3")) {
                return "胜";
            } else if (saiGuo.equals("1")) {
                return "平";
            } else {
                return "负";
            }
        }

        /**
         * Half-time/full-time codes must be exactly two characters, each decoded by getSaiGuo, so
         * "31" gives win then draw. Any other length yields an empty string.
         */
        private String setBqcResult(String bqcResult) {
            char[] c = bqcResult.toCharArray();
            String result = "";
            if (c.length == 2) {
                result = getSaiGuo(String.valueOf(c[0])) + getSaiGuo(String.valueOf(c[1]));
            }
            return result;
        }
    }
}
