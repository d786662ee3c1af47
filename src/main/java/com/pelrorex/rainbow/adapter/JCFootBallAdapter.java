/*
 * Drives an expandable list in which each group holds a list of matches and each child row shows
 * one match, with a row layout and bindings chosen by wanfaType (96 to 101). getGroupView shows
 * the group's deployTime and match count. getChildView inflates or reuses a row, fills the league,
 * teams, deadline, average values and odds, and wires taps that toggle entries of the match's
 * selectedList. Each toggle, and each finish of the row's JCFootballDialog, rebuilds the selection
 * strings through addSelectedValue and posts a RefreshEvent. Per-match UI state (selectedList,
 * showBank, buttonNum, selecValue, selecValueSp) lives on the JCFootballInfo objects, so each bind
 * restores a recycled row from them.
 */
package com.pelrorex.rainbow.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.JCFootBall;
import com.pelrorex.rainbow.bean.JCFootballInfo;
import com.pelrorex.rainbow.caipiao.CPValueUtil;
import com.pelrorex.rainbow.drawlayout.JCFootballDialog;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.yuanyuan.commons.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 竞彩足球adapter
 *
 */
public class JCFootBallAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private JCFootBall context;
    /**
     * Picks the row layout and bindings in getChildView; the default 1 matches none of the layout
     * branches, so setWanfaType must be given a value from 96 to 101 before child rows are bound.
     */
    int wanfaType = 1;

    /**
     * Groups in display order; each group's matchInfo holds its child rows, and those same objects
     * carry the selection state that the rows read and write.
     */
    ArrayList<JCFootballInfo> arrayList;

    public List<JCFootballInfo> getArrayList() {
        return arrayList;
    }

    /**
     * Replaces the backing list without notifying the list view; the caller must call
     * notifyDataSetChanged for the change to show.
     */
    public void setArrayList(ArrayList<JCFootballInfo> arrayList) {
        this.arrayList = arrayList;
    }

    public JCFootBallAdapter(JCFootBall contxt,ArrayList<JCFootballInfo> arrayList){
        this.arrayList = arrayList;
        this.context = contxt;
        this.inflater = LayoutInflater.from(contxt);
    }

    public int getWanfaType() {
        return wanfaType;
    }

    /**
     * After a change, getChildView discards recycled rows built for the old type; visible rows
     * only pick up the new type after notifyDataSetChanged.
     */
    public void setWanfaType(int wanfaType) {
        this.wanfaType = wanfaType;
    }

    /**
     * Counts the true entries and builds the two-line expand label: for [true, false, true] it
     * returns "已选\n2项", and with no true entry (an empty list too) it returns "展开\n全部". Callers
     * test for "展开" to detect the no-selection case.
     */
    public String SelcetNum(ArrayList<Boolean> list){
        int i = 0;
        for (Boolean bbb : list) {
            if(bbb){
                i++;
            }
        }

        if(i == 0){
            return "展开\n全部";
        }else {
            return "已选\n"+i+"项";
        }
    }

    @Override
    public int getGroupCount() {
        return arrayList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return arrayList.get(groupPosition).matchInfo.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return arrayList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return arrayList.get(groupPosition).matchInfo.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so ids hold only for the current
        // data; child ids also repeat across groups.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder ;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.new_item_zuqiugroupview,
                    null);
            holder = new GroupHolder();
            holder.dateTextview = (TextView) convertView
                    .findViewById(R.id.datetextview);
            holder.tv_count = (TextView) convertView
                    .findViewById(R.id.tv_count);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // A recycled view whose tag holds no GroupHolder is inflated again, so both text views are
        // always bound below.
        if(holder==null){
            holder = new GroupHolder();
            convertView = inflater.inflate(R.layout.new_item_zuqiugroupview,
                    null);
            holder.tv_count = (TextView) convertView
                    .findViewById(R.id.tv_count);
            holder.dateTextview = (TextView) convertView
                    .findViewById(R.id.datetextview);
            convertView.setTag(holder);
        }

        JCFootballInfo jcFootballInfo=arrayList.get(groupPosition);

        holder.dateTextview.setText(jcFootballInfo.deployTime);
        // Shows the group's current matchInfo size followed by "场可投"; for example, 5 matches show
        // "5场可投".
        holder.tv_count.setText(jcFootballInfo.matchInfo.size()+"场可投");

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildHolder holder;
        // Each type inflates a different layout, so a recycled row built for another wanfaType is
        // dropped and rebuilt. This relies on every child view carrying a ChildHolder tag.
        if (convertView != null && ((ChildHolder) convertView.getTag()).getWanfaType() != wanfaType) {
            convertView = null;
        }
        if (convertView == null) {
            // Types 96 and 97 share one layout, and 99 and 100 share another.
            if(wanfaType == 101){
                convertView = inflater.inflate(R.layout.item_jc_football_zjq,
                        null);
            }else if(wanfaType == 98){
                convertView = inflater.inflate(R.layout.item_jc_football_hunhe,
                        null);
            }else if(wanfaType == 96 || wanfaType == 97){
                convertView = inflater.inflate(R.layout.item_jc_football_score,
                        null);
            }else if(wanfaType == 99 || wanfaType == 100){
                convertView = inflater.inflate(R.layout.item_jc_football_spf,
                        null);
            }


            // The fields bound next exist in every layout. The type-specific block below sets only
            // the views its layout has, so the other holder fields stay null and need guards, as
            // tv_spread and tv_rangNum_spf get later.
            holder = new ChildHolder();
            holder.setWanfaType(wanfaType);
            holder.liansainame = (TextView) convertView
                    .findViewById(R.id.liansainame);
            holder.codeTextView = (TextView) convertView
                    .findViewById(R.id.code);
            holder.timeTextView = (TextView) convertView
                    .findViewById(R.id.time);
            holder.arrowImage = (ImageView) convertView
                    .findViewById(R.id.arrowimage);
            holder.hostTextView = (TextView) convertView
                    .findViewById(R.id.host_textView);
            holder.guestTextView = (TextView) convertView
                    .findViewById(R.id.guest_textView);
            holder.layoutBottom = (LinearLayout) convertView
                    .findViewById(R.id.layoutbottom);
            holder.leftLayout = (LinearLayout) convertView
                    .findViewById(R.id.left_layout);
            holder.arrowimage = (ImageView) convertView
                    .findViewById(R.id.arrowimage);
            holder.text1 = (TextView) convertView
                    .findViewById(R.id.txt1);
            holder.text2 = (TextView) convertView
                    .findViewById(R.id.txt2);
            holder.text3 = (TextView) convertView
                    .findViewById(R.id.txt3);
            holder.text6 = (TextView) convertView
                    .findViewById(R.id.txt6);
            holder.text7 = (TextView) convertView
                    .findViewById(R.id.txt7);
            holder.text8 = (TextView) convertView
                    .findViewById(R.id.txt8);
            holder.ll_average_sp = (LinearLayout) convertView.findViewById(R.id.ll_average_sp);
            holder.line_average_sp = convertView.findViewById(R.id.line_average_sp);
            // The order of linearLayoutList must match the index order of the match's
            // selectedList, because the tap handlers and the selection restore both use the same
            // index i. Type 101 gets eight containers, with their labels in lstTv at the same
            // indexes.
            if (wanfaType == 101) {
                holder.linearLayoutList.add(convertView.findViewById(R.id.ln1));
                holder.linearLayoutList.add(convertView.findViewById(R.id.ln2));
                holder.linearLayoutList.add(convertView.findViewById(R.id.ln3));
                holder.linearLayoutList.add(convertView.findViewById(R.id.ln4));
                holder.linearLayoutList.add(convertView.findViewById(R.id.ln5));
                holder.linearLayoutList.add(convertView.findViewById(R.id.ln6));
                holder.linearLayoutList.add(convertView.findViewById(R.id.ln7));
                holder.linearLayoutList.add(convertView.findViewById(R.id.ln8));
                holder.lstTv.add(((TextView) convertView.findViewById(R.id.btn1)));
                holder.lstTv.add(((TextView) convertView.findViewById(R.id.btn2)));
                holder.lstTv.add(((TextView) convertView.findViewById(R.id.btn3)));
                holder.lstTv.add(((TextView) convertView.findViewById(R.id.btn4)));
                holder.lstTv.add(((TextView) convertView.findViewById(R.id.btn5)));
                holder.lstTv.add(((TextView) convertView.findViewById(R.id.btn6)));
                holder.lstTv.add(((TextView) convertView.findViewById(R.id.btn7)));
                holder.lstTv.add(((TextView) convertView.findViewById(R.id.btn8)));
                holder.tag_danguan = convertView.findViewById(R.id.tag_danguan);
            } else if(wanfaType == 98){  //混合玩法
                holder.rangNumTextView = (TextView) convertView
                        .findViewById(R.id.rang_textView);
                holder.shengPvTextView = (TextView) convertView
                        .findViewById(R.id.one_textView);
                holder.pingPvTextView = (TextView) convertView
                        .findViewById(R.id.two_textView);
                holder.fuPvTextView = (TextView) convertView
                        .findViewById(R.id.three_textView);
                holder.tv_spread = (TextView) convertView
                        .findViewById(R.id.tv_spread);
                holder.text4 = (TextView) convertView
                        .findViewById(R.id.four_textView);
                holder.text5 = (TextView) convertView
                        .findViewById(R.id.five_textView);
                holder.text12 = (TextView) convertView
                        .findViewById(R.id.six_textView);
                holder.tag_rfsf_danguan = convertView.findViewById(R.id.tag_rfsf_danguan);
                holder.tag_danguan = convertView.findViewById(R.id.tag_sf_danguan);
                holder.view_spf = convertView.findViewById(R.id.view_spf);
                holder.view_rqspf = convertView.findViewById(R.id.view_rqspf);

                // For type 98 the odds text views are the tap targets themselves: three from the
                // first row and three from the rqspf row, as selectedList indexes 0 to 5.
                holder.linearLayoutList.add(holder.shengPvTextView);
                holder.linearLayoutList.add(holder.pingPvTextView);
                holder.linearLayoutList.add(holder.fuPvTextView);
                holder.linearLayoutList.add(holder.text4);
                holder.linearLayoutList.add(holder.text5);
                holder.linearLayoutList.add(holder.text12);
            }else if(wanfaType == 99 || wanfaType == 100){  //胜平负
                holder.tv_rangNum_spf = (TextView) convertView
                        .findViewById(R.id.rangnum_textView);
                holder.shengPvTextView = (TextView) convertView
                        .findViewById(R.id.sheng_textView);
                holder.pingPvTextView = (TextView) convertView
                        .findViewById(R.id.ping_textView);
                holder.fuPvTextView = (TextView) convertView
                        .findViewById(R.id.fu_textView);

                // These three taps map to selectedList indexes 0 to 2.
                holder.linearLayoutList.add(holder.shengPvTextView);
                holder.linearLayoutList.add(holder.pingPvTextView);
                holder.linearLayoutList.add(holder.fuPvTextView);
                holder.tag_danguan = convertView.findViewById(R.id.tag_danguan);
            }else if(wanfaType == 96 || wanfaType == 97){  // 比分、半全场
                holder.tv_spread = (TextView) convertView
                        .findViewById(R.id.tv_spread);
                // These types have no inline option views; every choice goes through the dialog
                // opened from tv_spread.
                holder.tag_danguan = convertView.findViewById(R.id.tag_danguan);
            }
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // This match supplies every value bound below and receives the selection changes made
        // through this row's listeners.
        final JCFootballInfo game = arrayList.get(groupPosition).matchInfo.get(childPosition);
        holder.liansainame.setText(game.getLeagueName());
        // A non-empty league colour string is parsed with Color.parseColor, which throws
        // IllegalArgumentException on an unknown format. Otherwise black is set explicitly, so a
        // recycled row does not keep another league's colour.
        if(!TextUtils.isEmpty(game.getLeagueColor())){
            holder.liansainame.setTextColor(Color.parseColor(game.getLeagueColor()));
        }else {
            holder.liansainame.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.codeTextView.setText(game.getAgainsthNum());
        // Characters 8–9 and 10–11 of sellStopTime become hours and minutes: a value whose
        // characters 8 to 11 are "1930" shows "19:30截止". The string needs at least 12 characters.
        holder.timeTextView.setText(game.sellStopTime.substring(8, 10) + ":"
                + game.sellStopTime.substring(10, 12) + "截止");
        holder.hostTextView
                .setText(game.getHostTeamRankings()+game.getHostTeam());
        holder.guestTextView.setText(game.getGuestTeamRankings()+game.getGuestTeam());
        holder.text1.setText(game.getHostTeamRankings());
        holder.text2.setText(game.getGuestTeamRankings());
        final String[] historyScoreArray = game.historyScoreArray;
        // The head-to-head line is only set when exactly three counts exist; otherwise text3 is
        // cleared.
        if (historyScoreArray.length == 3) {
            holder.text3.setText(
                    "主队:" + historyScoreArray[0] + "胜" + historyScoreArray[1]
                            + "平" + historyScoreArray[2] + "负");
        } else {
            holder.text3.setText("");
        }
        // The type 101 row hides the average-value row; every other type shows it.
        if(wanfaType == 101){
            holder.line_average_sp.setVisibility(View.GONE);
            holder.ll_average_sp.setVisibility(View.GONE);


            setTagDanGuan(game.singleZjqSp, holder.tag_danguan, null);

            // Every button is reset to "未开售" first, so a recycled row never shows stale odds. Only
            // when exactly eight values arrive are entries other than "0.0" or empty written over
            // the reset.
            for (int i = 0; i < holder.lstTv.size(); i++) {
                holder.lstTv.get(i).setText("未开售");
            }

            String[] spValues = game.getZjqSpStr();
            if(spValues.length == 8) {
                for (int i = 0; i < holder.lstTv.size(); i++) {
                    if("0.0".equals(spValues[i])||TextUtils.isEmpty(spValues[i])) continue;
                    holder.lstTv.get(i).setText(spValues[i]);
                }
            }
        }else{
            holder.line_average_sp.setVisibility(View.VISIBLE);
            holder.ll_average_sp.setVisibility(View.VISIBLE);
            // meanSp needs at least three "|"-separated parts: "a|b|c" fills text6, text7 and
            // text8 in that order.
            String[] meanSpStrs = game.meanSp.split("\\|");
            holder.text6.setText(meanSpStrs[0]);
            holder.text7.setText(meanSpStrs[1]);
            holder.text8.setText(meanSpStrs[2]);

            if(wanfaType == 98 || wanfaType == 100 ||wanfaType == 99) {
                // Type 100 takes its single tag from singleSpfSp. Type 98 sets its two tags
                // further down, and type 99 sets its tag from singleRqspfSp after the button loop.
                if (wanfaType == 100) {
                    setTagDanGuan(game.singleSpfSp, holder.tag_danguan, null);
                }
                // Each slot keeps "未开售" unless its value is present and not "0.0". For example,
                // ["1.5","0.0","3.2"] gives "主胜 1.5", "未开售" and "主负 3.2".
                holder.shengPvTextView.setText("未开售");
                holder.pingPvTextView.setText("未开售");
                holder.fuPvTextView.setText("未开售");

                String[] spValues = game.getSpfSpStr();
                if(spValues.length == 3) {
                    if(!"0.0".equals(spValues[0])&&!TextUtils.isEmpty(spValues[0])) {
                        holder.shengPvTextView.setText("主胜 "+ spValues[0]);
                    }
                    if(!"0.0".equals(spValues[1])&&!TextUtils.isEmpty(spValues[1])){
                        holder.pingPvTextView.setText("平 " + spValues[1]);
                    }
                    if(!"0.0".equals(spValues[2])&&!TextUtils.isEmpty(spValues[2])) {
                        holder.fuPvTextView.setText("主负 " + spValues[2]);
                    }
                }
                if(wanfaType == 98){
                    // Type 98 has one tag per row, and each tag call also shows its companion
                    // view, or sets it to GONE when the single value is empty.
                    setTagDanGuan(game.singleRqspfSp, holder.tag_rfsf_danguan, holder.view_rqspf);
                    setTagDanGuan(game.singleSpfSp, holder.tag_danguan, holder.view_spf);

                    try {
                        // A leading "-" picks green and keeps the sign; any other value gets a "+"
                        // prefix and orange.
                        if (game.getConcedeNum().startsWith("-")) {
                            holder.rangNumTextView.setText("-" + game.getConcedeNum().substring(1));
                            holder.rangNumTextView.setBackgroundResource(R.color.green);
                        } else {
                            // For example, "1" becomes "+1" on orange, while "-1" in the branch
                            // above stays "-1" on green.
                            holder.rangNumTextView.setText("+" + game.getConcedeNum());
                            holder.rangNumTextView.setBackgroundResource(R.color.orange);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // The rqspf row uses the same reset-then-fill steps, but fills only when
                    // rqspfSp is longer than one character, and it reads indexes 0 to 2 of
                    // getRqspfSpStr.
                    holder.text4.setText("未开售");
                    holder.text5.setText("未开售");
                    holder.text12.setText("未开售");
                    if (game.rqspfSp.length() > 1) {
                        if(!"0.0".equals(game.getRqspfSpStr()[0])&&!TextUtils.isEmpty(game.getRqspfSpStr()[0]))
                            holder.text4.setText("主胜 " + game.getRqspfSpStr()[0]);
                        if(!"0.0".equals(game.getRqspfSpStr()[1])&&!TextUtils.isEmpty(game.getRqspfSpStr()[1]))
                            holder.text5.setText("平 " + game.getRqspfSpStr()[1]);
                        if(!"0.0".equals(game.getRqspfSpStr()[2])&&!TextUtils.isEmpty(game.getRqspfSpStr()[2]))
                            holder.text12.setText("主负 " + game.getRqspfSpStr()[2]);
                    }
                    // The label counts the whole selectedList, including entries chosen in the
                    // dialog, not just the six inline cells.
                    holder.tv_spread.setText(SelcetNum(game.selectedList));
                }
            } else if (wanfaType == 96 || wanfaType == 97) {
                if(wanfaType == 96){
                    setTagDanGuan(game.singleBfSp, holder.tag_danguan, null);
                }else {
                    setTagDanGuan(game.singleBqcSp, holder.tag_danguan, null);
                }
                // Rebuilds selecValueSp before it is shown. Its loop bound comes from
                // game.getButtonNum(), which this method only assigns further down, so it uses the
                // value already stored on the match. An empty result shows the prompt text.
                addSelectedValue(wanfaType, game);
                if(TextUtils.isEmpty(game.selecValueSp)){
                    holder.tv_spread.setText("点击展开投注区");
                    holder.tv_spread.setSelected(false);
                }else {
                    holder.tv_spread.setText(game.selecValueSp);
                    holder.tv_spread.setSelected(true);
                }
            }
            // tv_spread exists only in the 96/97/98 layouts. Its selected state follows its text:
            // any text containing "展开" (the prompt or the no-selection label) is unselected, while
            // "已选\n2项" is selected.
            if (holder.tv_spread != null ){
                if (holder.tv_spread.getText().toString().contains("展开")) {
                    holder.tv_spread.setSelected(false);
                } else {
                    holder.tv_spread.setSelected(true);
                }
            }
        }


        // showBank on the match holds whether the bottom panel is open, so a recycled row opens or
        // closes to match this match rather than the previous one.
        final LinearLayout bottomLayout = holder.layoutBottom;
        final ImageView arrowimage = holder.arrowimage;
        if (game.showBank) {
            bottomLayout.setVisibility(View.VISIBLE);
            arrowimage.setSelected(true);
        } else {
            bottomLayout.setVisibility(View.GONE);
            arrowimage.setSelected(false);
        }
        // Toggles the panel and writes the new state back to showBank, which the binding above
        // reads on the next bind.
        holder.leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomLayout.getVisibility() == View.VISIBLE) {
                    bottomLayout.setVisibility(View.GONE);
                    arrowimage.setSelected(false);
                    game.showBank = false;
                } else {
                    bottomLayout.setVisibility(View.VISIBLE);
                    arrowimage.setSelected(true);
                    game.showBank = true;
                }
            }
        });
        // Setting a listener makes the panel clickable, so taps inside it are handled by the panel
        // and do not pass to its parent.
        holder.layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Button count covers the dialog options too; only the inline buttons get listeners
        int lenth = holder.linearLayoutList.size();
        // Type 98 gets 54, 97 gets 9 and 96 gets 31. Other types use the inline count: 8 for 101,
        // and 3 for 99 and 100. addSelectedValue walks this many selectedList entries, so
        // selectedList must hold at least that many.
        if(wanfaType == 98){
           game.setButtonNum(54);
        }else if(wanfaType == 97){
            game.setButtonNum(9);
        }else if(wanfaType == 96){
            game.setButtonNum(31);
        }else{
            game.setButtonNum(lenth);
        }
        // Captured for the listeners; it is null for types without tv_spread and is only used for
        // type 98.
        final TextView tv_spread = holder.tv_spread;
        for (int i = 0; i < lenth; i++) {
            final int finalI = i;
            // Listeners are created again on each bind, so they refer to the match now shown in
            // this recycled row and to its index finalI.
            holder.linearLayoutList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Types 101, 100 and 99 each check one passStatusArr entry (index 4, 0 and
                        // 1 in turn) and ignore the tap when it equals "5". Type 98 ignores taps
                        // on a cell still reading "未开售", then falls through to default.
                        switch (wanfaType){
                            case 101:
                                if("5".equals(game.passStatusArr[4])){
                                    return;
                                }
                                break;
                            case 100:
                                if("5".equals(game.passStatusArr[0])){
                                    return;
                                }
                                break;
                            case 99:
                                if("5".equals(game.passStatusArr[1])){
                                    return;
                                }
                                break;
                            case 98:
                                if(((TextView)v).getText().toString().equals("未开售")){
                                    return;
                                }
                            default:
                                break;
                        }

                        // When getSelectedNum() returns 8 and this match has nothing selected yet,
                        // selecting a new option is refused with the toast. Deselecting, or adding
                        // to a match that already has a selection, passes this check.
                        if (!v.isSelected() && context.getSelectedNum() == 8 && !game.hasSelected()) {
                            context.showToast("最多选择8场");
                            return;
                        }
                        // The view's new selected state is copied into selectedList at the same
                        // index before the RefreshEvent with CHANGE_BOTTOM_VALUE is posted, so the
                        // list already holds the change when the event goes out.
                        v.setSelected(!v.isSelected());
                        game.selectedList.set(finalI,v.isSelected());

                        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.CHANGE_BOTTOM_VALUE));

                        // Rebuilds the match's selection strings from the updated list. For type
                        // 98 the expand label is then refreshed in place, without binding the row
                        // again.
                        addSelectedValue(wanfaType, game);

                        if (wanfaType==98) {
                            tv_spread.setText(SelcetNum(game.selectedList));
                            if (SelcetNum(game.selectedList).contains("展开")) {
                                tv_spread.setSelected(false);
                            } else {
                                tv_spread.setSelected(true);
                            }
                        }

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                }
            });

            // Restores each option's selected state from the match, since a recycled view may
            // still show another match's selection.
            holder.linearLayoutList.get(i).setSelected(game.selectedList.get(i));
        }

        // For type 99 the side label stacks "让", "球" and the concede number, e.g. "让\n球\n-1" on
        // green. The three buttons are then overwritten with rqspf odds on top of what the shared
        // block above wrote.
        if(wanfaType == 99){
            setTagDanGuan(game.singleRqspfSp, holder.tag_danguan, null);
            holder.tv_rangNum_spf.setText("让\n" +
                                            "球\n" +
                                            game.getConcedeNum());

            holder.tv_rangNum_spf.setVisibility(View.VISIBLE);
            try {
                if (game.getConcedeNum().startsWith("-")) {
                    holder.tv_rangNum_spf.setBackgroundResource(R.color.green);
                } else {
                    holder.tv_rangNum_spf.setBackgroundResource(R.color.orange);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            String[] rqspfSpStrs = game.getRqspfSpStr();
            // A slot whose rqspf value is "0.0" or empty is not rewritten and keeps the text set
            // above.
            if(rqspfSpStrs.length==3) {
                if(!"0.0".equals(rqspfSpStrs[0])&&!TextUtils.isEmpty(rqspfSpStrs[0]))
                    holder.shengPvTextView.setText("主胜 " + rqspfSpStrs[0]);
                if(!"0.0".equals(rqspfSpStrs[1])&&!TextUtils.isEmpty(rqspfSpStrs[1]))
                    holder.pingPvTextView.setText("平 " + rqspfSpStrs[1]);
                if(!"0.0".equals(rqspfSpStrs[2])&&!TextUtils.isEmpty(rqspfSpStrs[2]))
                    holder.fuPvTextView.setText("主负 " + rqspfSpStrs[2]);
            }
        }else {
            // Only the 99/100 layout binds this view, so it is null for other types and is hidden
            // only where it exists; type 100 therefore hides it.
            if (holder.tv_rangNum_spf != null ) holder.tv_rangNum_spf.setVisibility(View.GONE);
        }

        if(wanfaType == 98 || wanfaType == 96 || wanfaType == 97) {
            // A new dialog is built on every bind of these types and tied to this match through
            // the click listener below.
            final JCFootballDialog dialog = new JCFootballDialog(context);

            dialog.setOnChooseFinishListener(new JCFootballDialog.OnChooseFinishListener() {
                @Override
                public void getSelected() {
                    // After the dialog finishes, the whole list is bound again so that tv_spread
                    // and the option states show the dialog's changes, and a CHANGE_BOTTOM_VALUE
                    // event is posted.
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new RefreshEvent(RefreshEvent.CHANGE_BOTTOM_VALUE));
                }
            });

            holder.tv_spread.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when isFastDoubleClick reports true, so a rapid second tap
                    // does not call setData again.
                    if (NoDoubleClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    // isEnough is false only when the activity already reports 8 and this match
                    // has no selection, the same cap the inline buttons apply.
                    boolean isEnough = context.getSelectedNum() != 8 || game.hasSelected();
                    dialog.setData(wanfaType, game, isEnough);
                }
            });
        }
        return convertView;
    }

    /**
     * Rewrites both strings on info from scratch. For type 97 with indexes 0 and 2 selected,
     * selecValue becomes bqcValueArr[0] + " " + bqcValueArr[2] + " ", and selecValueSp holds each
     * label followed by its bqcSpStr value in brackets and two spaces. Types 99, 100 and 101 build
     * only selecValue and leave selecValueSp empty; an unknown type leaves both empty.
     */
    public static void addSelectedValue(int type,JCFootballInfo info) {
        String selecValue = "";
        String selecValueSp = "";

        ArrayList<Boolean> selectedList = info.selectedList;
        int butonNum = info.getButtonNum();
        // The bound is buttonNum, not selectedList.size(), so selectedList and every value and
        // odds array used need at least buttonNum entries.
        for (int i = 0; i < butonNum; i++) {
            if (selectedList.get(i)) {
                switch (type) {
                    case 96:
                        selecValue += CPValueUtil.bifenValueArr[i] + " ";
                        selecValueSp += CPValueUtil.bifenValueArr[i] + "[" + info.bfSpStr[i] + "]  ";
                        break;
                    case 97:
                        selecValue += CPValueUtil.bqcValueArr[i] + " ";
                        selecValueSp += CPValueUtil.bqcValueArr[i] + "[" + info.bqcSpStr[i] + "]  ";
                        break;
                    case 98:
                        selecValue += CPValueUtil.hunheValueArr[i] + " ";
                        selecValueSp += CPValueUtil.hunheValueArr[i] + "[" + info.hunheSpStr[i] + "]  ";
                        break;
                    case 99:
                        selecValue += CPValueUtil.rqspfValueArr[i] + " ";
                        break;
                    case 100:
                        selecValue += CPValueUtil.spfValueArr[i] + " ";
                        break;
                    case 101:
                        selecValue += CPValueUtil.zjqValueArr[i] + " ";
                        break;
                }
            }
        }
        info.selecValue = selecValue;
        info.selecValueSp = selecValueSp;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable as list items; each row handles its own taps through the
        // listeners set in getChildView.
        return false;
    }

    class GroupHolder {
        TextView  dateTextview;
        TextView tv_count;
    }

    /**
     * Holds the view references for one child row. Which fields are set depends on the layout type
     * recorded in wanfaType; the others stay null.
     */
    class ChildHolder {

        TextView liansainame;
        TextView codeTextView;

        TextView timeTextView;
        ImageView arrowImage;
        TextView hostTextView;
        TextView guestTextView;
        LinearLayout leftLayout;
        LinearLayout layoutBottom;
        ImageView arrowimage;
        TextView text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12;



        /**
         * Tap targets in the same index order as the match's selectedList, filled once when the
         * row is built.
         */
        ArrayList<View> linearLayoutList = new ArrayList<>();

        ImageView tag_danguan;
        ImageView tag_rfsf_danguan;

        TextView tv_spread;     // 展开
        LinearLayout ll_average_sp;
        View line_average_sp;

        TextView rangNumTextView;   // 让球值 混合玩法
        TextView shengPvTextView;
        TextView pingPvTextView;
        TextView fuPvTextView;

        /**
         * Set only for type 101: the label views inside the eight containers, in the same index
         * order.
         */
        ArrayList<TextView> lstTv = new ArrayList<>();
        View view_rqspf;
        View view_spf;

        TextView tv_rangNum_spf;

        /**
         * The type this row's layout was built for, compared with the adapter's type to decide
         * whether a recycled row can be reused.
         */
        int wanfaType = 1;


        public int getWanfaType() {
            return wanfaType;
        }

        public void setWanfaType(int wanfaType) {
            this.wanfaType = wanfaType;
        }
    }


    /**
     * A non-empty string shows dgView and, when given, dg2View. An empty or null string makes
     * dgView INVISIBLE, so it keeps its space, and sets dg2View to GONE, so it frees its space.
     */
    private void setTagDanGuan(String strDanguan, View dgView, View dg2View) {
        if(!TextUtils.isEmpty(strDanguan)) {
            dgView.setVisibility(View.VISIBLE);
            if(dg2View != null)
                dg2View.setVisibility(View.VISIBLE);
        }else {
            dgView.setVisibility(View.INVISIBLE);
            if(dg2View != null)
                dg2View.setVisibility(View.GONE);
        }
    }
}
