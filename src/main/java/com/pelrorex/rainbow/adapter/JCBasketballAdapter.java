/*
 * Builds the rows of an expandable list of basketball matches. Each group is one entry of
 * arrayList with a date header and a count, and its children are the matches in matchInfo. Child
 * rows inflate one of three layouts chosen by the adapter's wanfaType. Each row's holder remembers
 * the mode it was built for, so a recycled row from another mode is thrown away. Tapping an odds
 * button flips the match's entry in selectedList, rebuilds its selection strings through
 * addSelectedValue and posts a RefreshEvent. In modes 203 and 204, tv_spread also hands the match
 * to a JCBasketballDialog, whose finish callback redraws the list and posts the same event.
 */
package com.pelrorex.rainbow.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.bean.JCBasketballInfo;
import com.pelrorex.rainbow.caipiao.CPValueUtil;
import com.pelrorex.rainbow.drawlayout.JCBasketballDialog;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.yuanyuan.commons.utils.DensityUtils;
import com.yuanyuan.commons.utils.NoDoubleClickUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class JCBasketballAdapter extends BaseExpandableListAdapter {

    Context context;
    ArrayList<JCBasketballInfo> arrayList;
    /**
     * Starts at 1, which matches none of the codes tested below, so until a mode is set rows use
     * the plain win/lose layout and taps build empty selection strings.
     */
    int wanfaType = 1;
    /**
     * Used for every odds, handicap and base-point value shown; it gives two decimals, so "1.5" is
     * shown as "1.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    public JCBasketballAdapter(Context context, ArrayList<JCBasketballInfo> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    public ArrayList<JCBasketballInfo> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<JCBasketballInfo> arrayList) {
        this.arrayList = arrayList;
    }

    public int getWanfaType() {
        return wanfaType;
    }

    public void setWanfaType(int wanfaType) {
        this.wanfaType = wanfaType;
    }

    @Override
    public int getGroupCount() {
        // arrayList must be non-null; an empty list simply shows no groups.
        return arrayList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's matchInfo must be non-null, or expanding the group throws.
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
        // Ids are plain positions and hasStableIds returns false, so the list cannot track rows by
        // id when the data changes.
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

    /**
     * Caches the two header views so a recycled header skips findViewById.
     */
    class GroupHolder {
        TextView dateTextview;
        TextView tv_count;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.new_item_zuqiugroupview, null);
            holder = new GroupHolder();
            holder.dateTextview = (TextView) convertView.findViewById(R.id.datetextview);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // A recycled view whose tag is null would leave holder null here, so the header is
        // inflated again rather than dereferencing it.
        if (holder == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.new_item_zuqiugroupview, null);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            holder.dateTextview = (TextView) convertView.findViewById(R.id.datetextview);
            convertView.setTag(holder);
        }
        JCBasketballInfo bean = arrayList.get(groupPosition);
        holder.dateTextview.setText(bean.deployTime);
        // The count comes from matchInfo, so it always agrees with getChildrenCount for this
        // group.
        holder.tv_count.setText(bean.matchInfo.size() + "场可投");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * The order of lstButton sets each button's index, and the same index is used in selectedList
     * and in the odds array of the current mode.
     */
    class ChildHolder {
        TextView tv_liansai, tv_code, tv_end_time;
        TextView tv_hostName, tv_guestName;
        TextView tv_host_win_sp, tv_guest_win_sp;
        TextView tv_host_win, tv_guest_win;
        TextView tv_r_host_win_sp, tv_r_guest_win_sp;
        TextView tv_score, tv_spread;
        ImageView tag_danguan, tag_rfsf_danguan;
        FrameLayout layout_spf, layout_rqspf;
        ArrayList<View> lstButton = new ArrayList<View>();
        /**
         * Set once when the row is inflated, so getChildView can tell whether a recycled row fits
         * the current adapter mode.
         */
        int wanfaType = 1;

        public int getWanfaType() {
            return wanfaType;
        }

        public void setWanfaType(int wanfaType) {
            this.wanfaType = wanfaType;
        }
    }


    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildHolder holder;

        // Assumes every recycled child view carries a ChildHolder tag. A row built for a different
        // mode lacks the views this mode needs, so it is dropped and inflated again.
        if (convertView == null || ((ChildHolder) convertView.getTag()).getWanfaType() != wanfaType) {
            convertView = null;
        }

        if (convertView == null) {
            // Mode 204 and mode 203 each have their own layout, and every other mode shares the
            // two-button layout.
            if (wanfaType == 204) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_jc_basketball_hunhe, null);
            } else if (wanfaType == 203) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_jc_basketball_sfc, null);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_jc_basketball_sf, null);
            }

            holder = new ChildHolder();
            holder.setWanfaType(wanfaType);

            holder.tv_liansai = (TextView) convertView.findViewById(R.id.tv_liansai);
            holder.tv_code = (TextView) convertView.findViewById(R.id.tv_code);
            holder.tv_end_time = (TextView) convertView.findViewById(R.id.tv_end_time);
            holder.tv_hostName = (TextView) convertView.findViewById(R.id.tv_hostName);
            holder.tv_guestName = (TextView) convertView.findViewById(R.id.tv_guestName);

            if (wanfaType == 204) {
                holder.tv_host_win_sp = (TextView) convertView.findViewById(R.id.tv_host_win_sp);
                holder.tv_guest_win_sp = (TextView) convertView.findViewById(R.id.tv_guest_win_sp);
                holder.tv_r_guest_win_sp = (TextView) convertView.findViewById(R.id.tv_r_guest_win_sp);
                holder.tv_r_host_win_sp = (TextView) convertView.findViewById(R.id.tv_r_host_win_sp);
                holder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
                holder.tv_score.setWidth(DensityUtils.dp2px(context, 35.0F));
                holder.tv_spread = (TextView) convertView.findViewById(R.id.tv_spread);
                holder.tag_rfsf_danguan = (ImageView) convertView.findViewById(R.id.tag_rfsf_danguan);
                holder.tag_danguan = (ImageView) convertView.findViewById(R.id.tag_sf_danguan);
                holder.layout_spf = (FrameLayout) convertView.findViewById(R.id.layout_spf);
                holder.layout_rqspf = (FrameLayout) convertView.findViewById(R.id.layout_rqspf);
                // Mode 204 has four inline buttons at indices 0–3: host win, guest win, then the
                // handicap host and handicap guest buttons.
                holder.lstButton.add(convertView.findViewById(R.id.ll_host_win));
                holder.lstButton.add(convertView.findViewById(R.id.ll_guest_win));
                holder.lstButton.add(convertView.findViewById(R.id.ll_r_host_win));
                holder.lstButton.add(convertView.findViewById(R.id.ll_r_guest_win));

            } else if (wanfaType == 203) {
                // Mode 203 has no inline buttons, so lstButton stays empty and choices are made
                // only through the tv_spread dialog.
                holder.tv_spread = (TextView) convertView.findViewById(R.id.tv_spread);
                holder.tag_danguan = (ImageView) convertView.findViewById(R.id.tag_danguan);
            } else
                {
                holder.tv_host_win_sp = (TextView) convertView.findViewById(R.id.tv_host_win_sp);
                holder.tv_guest_win_sp = (TextView) convertView.findViewById(R.id.tv_guest_win_sp);
                holder.tv_guest_win = (TextView) convertView.findViewById(R.id.tv_guest_win);
                holder.tv_host_win = (TextView) convertView.findViewById(R.id.tv_host_win);
                holder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
                holder.tag_danguan = (ImageView) convertView.findViewById(R.id.tag_danguan);

                // Mode 202 puts the guest-side button at index 0 and the host-side button at index
                // 1, matching dxSpArr[0] shown on the guest side and dxSpArr[1] on the host side
                // below.
                if (wanfaType == 202) {
                    holder.lstButton.add(convertView.findViewById(R.id.ll_guest_win));//大
                    holder.lstButton.add(convertView.findViewById(R.id.ll_host_win));//小
                } else {
                    holder.lstButton.add(convertView.findViewById(R.id.ll_host_win));
                    holder.lstButton.add(convertView.findViewById(R.id.ll_guest_win));
                }

            }

            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }


        // Resets every odds field before binding, because a recycled row still holds the previous
        // match's numbers. Odds of zero are never written, so they keep this placeholder.
        if (holder.tv_host_win_sp != null)
            holder.tv_host_win_sp.setText("未开售");
        if (holder.tv_guest_win_sp != null)
            holder.tv_guest_win_sp.setText("未开售");
        if (holder.tv_r_guest_win_sp != null)
            holder.tv_r_guest_win_sp.setText("未开售");
        if (holder.tv_r_host_win_sp != null)
            holder.tv_r_host_win_sp.setText("未开售");

        final JCBasketballInfo game = arrayList.get(groupPosition).matchInfo.get(childPosition);

        holder.tv_liansai.setText(game.leagueName);
        holder.tv_code.setText(game.teamId);
        // Takes characters 8–9 and 10–11 of sellStopTime's string form, joined by a colon. For
        // example, digits 1930 at those places show 19:30. A value shorter than 12 characters
        // throws StringIndexOutOfBoundsException.
        holder.tv_end_time.setText(String.valueOf(game.sellStopTime).substring(8, 10) + ":" + String.valueOf(game.sellStopTime).substring(10, 12) + "截止");
        holder.tv_hostName.setText(game.hostName);
        holder.tv_guestName.setText(game.guestName);

        // singleStatusArr is indexed per play: 0 for win/lose, 1 for handicap, 2 for mode 203 and
        // 3 for mode 202, so the array needs at least four entries.
        if (wanfaType == 202) {
            setTagDanGuan(game.singleStatusArr[3], holder.tag_danguan, null);
            // basePoint must be a numeric string for BigDecimal; for example "210.5" becomes
            // "210.50".
            holder.tv_score.setText(df.format(new BigDecimal(game.basePoint)));
            holder.tv_score.setTextColor(ContextCompat.getColor(context, R.color.blue_bright));
            holder.tv_host_win.setText("小");
            holder.tv_guest_win.setText("大");
            // Odds are filled only when the array holds exactly two entries, and a zero entry
            // leaves its placeholder.
            if (game.dxSpArr.length == 2) {
                if (Double.parseDouble(game.dxSpArr[0]) != 0)
                    holder.tv_guest_win_sp.setText(df.format(new BigDecimal(game.dxSpArr[0])));
                if (Double.parseDouble(game.dxSpArr[1]) != 0)
                    holder.tv_host_win_sp.setText(df.format(new BigDecimal(game.dxSpArr[1])));
            }
        } else if (wanfaType == 203) {
            setTagDanGuan(game.singleStatusArr[2], holder.tag_danguan, null);
            // An empty selecValueSp means nothing has been picked yet, so a prompt is shown and
            // the field is not marked selected.
            if (TextUtils.isEmpty(game.selecValueSp)) {
                holder.tv_spread.setText("点击展开投注区");
                holder.tv_spread.setSelected(false);
            } else {
                holder.tv_spread.setText(game.selecValueSp);
                holder.tv_spread.setSelected(true);
            }
        } else  {
            if (wanfaType == 201) {
                setTagDanGuan(game.singleStatusArr[1], holder.tag_danguan, null);

                //让分胜负
                if (game.RfSfSpArr.length == 2) {
                    // Index 0 is the host side and index 1 is the guest side, the same order used
                    // for sfSpArr below.
                    if (Double.parseDouble(game.RfSfSpArr[1]) != 0)
                        holder.tv_guest_win_sp.setText(df.format(new BigDecimal(game.RfSfSpArr[1])));
                    if (Double.parseDouble(game.RfSfSpArr[0]) != 0)
                        holder.tv_host_win_sp.setText(df.format(new BigDecimal(game.RfSfSpArr[0])));
                }


            } else {
                //胜负
                if (game.sfSpArr.length == 2) {
                    if (Double.parseDouble(game.sfSpArr[1]) != 0)
                        holder.tv_guest_win_sp.setText(df.format(new BigDecimal(game.sfSpArr[1])));
                    if (Double.parseDouble(game.sfSpArr[0]) != 0)
                        holder.tv_host_win_sp.setText(df.format(new BigDecimal(game.sfSpArr[0])));
                }

                if (wanfaType == 204) {
                    //让分胜负
                    if (game.RfSfSpArr.length == 2) {
                        if (Double.parseDouble(game.RfSfSpArr[1]) != 0)
                            holder.tv_r_guest_win_sp.setText(df.format(new BigDecimal(game.RfSfSpArr[1])));
                        if (Double.parseDouble(game.RfSfSpArr[0]) != 0)
                            holder.tv_r_host_win_sp.setText(df.format(new BigDecimal(game.RfSfSpArr[0])));
                    }
                    // Shows how many entries of selectedList are true, through SelcetNum.
                    holder.tv_spread.setText(SelcetNum(game.selectedList));

                    // In mode 204 both tags also restyle their section backgrounds, so the
                    // handicap and plain win/lose blocks are marked separately.
                    setTagDanGuan(game.singleStatusArr[1], holder.tag_rfsf_danguan, holder.layout_rqspf);
                    setTagDanGuan(game.singleStatusArr[0], holder.tag_danguan, holder.layout_spf);


                } else {
                    // Plain win/lose has no handicap to show; rows are reused only within one
                    // mode, so this hidden state does not reach other modes.
                    holder.tv_score.setVisibility(View.GONE);
                    setTagDanGuan(game.singleStatusArr[0], holder.tag_danguan, null);
                }
            }

            if (wanfaType == 201 || wanfaType == 204) {
                // A positive handicap gets a plus sign and orange text, while zero or negative is
                // green. For example, 3.5 shows "+3.50" and -3.5 shows "-3.50".
                if (game.rangFen > 0) {
                    holder.tv_score.setText("+" + df.format(new BigDecimal(game.rangFen)));
                    holder.tv_score.setTextColor(ContextCompat.getColor(context, R.color.orange));
                } else {
                    holder.tv_score.setText(df.format(new BigDecimal(game.rangFen)));
                    holder.tv_score.setTextColor(ContextCompat.getColor(context, R.color.green));
                }
            }
        }

        // buttonNum tells addSelectedValue how many selectedList entries to scan. Modes 204 and
        // 203 use fixed totals of 18 and 12, so selectedList must hold at least that many entries.
        // Other modes use the count of inline buttons.
        int size = holder.lstButton.size();
        if (wanfaType == 204) {
            game.buttonNum = 18;
        } else if (wanfaType == 203) {
            game.buttonNum = 12;
        } else {
            game.buttonNum = size;
        }

        final TextView tv_spread = holder.tv_spread;

        // Listeners are set again on every bind because a recycled row now shows a different
        // match; finalIndex and game are captured for this bind.
        for (int i = 0; i < size; i++) {
            final int finalIndex = i;
            holder.lstButton.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the adapter's wanfaType at tap time, not the value at bind. A tap on
                    // an odds of zero is ignored, and mode 203 has no case because it has no
                    // inline buttons.
                    switch (wanfaType) {
                        case 200:
                            if (Double.parseDouble(game.sfSpArr[finalIndex]) == 0) {
                                return;
                            }
                            break;
                        case 201:
                            if (Double.parseDouble(game.RfSfSpArr[finalIndex]) == 0) {
                                return;
                            }
                            break;
                        case 202:
                            if (Double.parseDouble(game.dxSpArr[finalIndex]) == 0) {
                                return;
                            }
                            break;
                        case 204:
                            if (Double.parseDouble(game.hunheSpArr[finalIndex]) == 0) {
                                return;
                            }
                            break;
                    }

                    // The view's selected state is flipped first and then copied into
                    // selectedList, so the two stay in step.
                    v.setSelected(!v.isSelected());
                    game.selectedList.set(finalIndex, v.isSelected());

                    // The event is posted before addSelectedValue runs, so whatever handles it
                    // synchronously sees the old selection strings.
                    EventBus.getDefault().post(new RefreshEvent(RefreshEvent.CHANGE_BOTTOM_VALUE));

                    addSelectedValue(wanfaType, game);

                    if (wanfaType == 204) {
                        tv_spread.setText(SelcetNum(game.selectedList));
                        // The zero-count text is the only one SelcetNum returns that contains
                        // "展开", so this marks the summary selected exactly when at least one entry
                        // is picked.
                        if (SelcetNum(game.selectedList).contains("展开")) {
                            tv_spread.setSelected(false);
                        } else {
                            tv_spread.setSelected(true);
                        }
                    }
                }
            });
            // Restores each button's highlight from the model, because a recycled view may still
            // show another match's choices.
            holder.lstButton.get(i).setSelected(game.selectedList.get(i));
        }

        if (wanfaType == 204 || wanfaType == 203) {
            // A new dialog is created on each bind of a 203 or 204 row. Its callback redraws every
            // row, which also rebinds tv_spread from the updated match.
            final JCBasketballDialog dialog = new JCBasketballDialog(context);
            dialog.setOnChooseFinishListener(new JCBasketballDialog.OnChooseFinishListener() {
                @Override
                public void getSelected() {
                    JCBasketballAdapter.this.notifyDataSetChanged();
                    EventBus.getDefault().post(new RefreshEvent(RefreshEvent.CHANGE_BOTTOM_VALUE));
                }
            });
            holder.tv_spread.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fast repeated taps are dropped before the dialog is given the mode and
                    // match.
                    if (NoDoubleClickUtils.isFastDoubleClick())
                        return;
                    dialog.setData(wanfaType, game);
                }
            });

            // For mode 203 the text is either the prompt, which contains "展开", or the picked
            // values; for 204 it is the SelcetNum summary. Any text without "展开" counts as having
            // a choice.
            if (holder.tv_spread.getText().toString().contains("展开")) {
                holder.tv_spread.setSelected(false);
            } else {
                holder.tv_spread.setSelected(true);
            }
        }

        return convertView;
    }

    /**
     * A status of "0" shows the tag and, when a background view is given, draws the red-line
     * shape. Any other value hides the tag but keeps its space (INVISIBLE) and sets the background
     * to -1, which is opaque white. s must be non-null.
     */
    private void setTagDanGuan(String s, View tagDanguan, View background) {
        if (s.equals("0")) {
            tagDanguan.setVisibility(View.VISIBLE);
            if (background != null) {
                background.setBackgroundResource(R.drawable.no_corners_shape_red_line);
            }
        } else {
            tagDanguan.setVisibility(View.INVISIBLE);
            if (background != null) {
                background.setBackgroundColor(-1);
            }
        }
    }

    /**
     * Counts the true entries. With none, it returns the prompt; for example, three picks give the
     * "已选" text with 3. A null entry would throw on unboxing.
     */
    public String SelcetNum(ArrayList<Boolean> lstChild) {
        int num = 0;
        for (Boolean select : lstChild) {
            if (select)
                num++;
        }
        return num == 0 ? "展开\n全部" : "已选\n" + num + "项";
    }


    /**
     * Static, so the dialog or other code can rebuild a match's strings without an adapter. It
     * scans entries 0 to buttonNum−1 of selectedList, and each selected index picks the label at
     * that index from the CPValueUtil array for the mode.
     */
    public static void addSelectedValue(int wanfaType, JCBasketballInfo item) {
        String selecValue = "";
        String selecValueSp = "";

        ArrayList<Boolean> selectedArr = item.selectedList;
        int buttonNum = item.buttonNum;
        // selectedList and the label and odds arrays must each have at least buttonNum entries, or
        // get throws IndexOutOfBoundsException.
        for (int i = 0; i < buttonNum; i++) {
            if (selectedArr.get(i)) {//状态为已选
                switch (wanfaType) {
                    case 200:
                        selecValue = selecValue + CPValueUtil.LQ_SF_ValueArr[i] + " ";
                        break;
                    case 201:
                        selecValue = selecValue + CPValueUtil.LQ_RFSF_ValueArr[i] + " ";
                        break;
                    case 202:
                        selecValue = selecValue + CPValueUtil.LQ_DXF_ValueArr[i] + " ";
                        break;
                    case 203:
                        selecValue = selecValue + CPValueUtil.LQ_SFC_ValueArr[i] + " ";
                        // Modes 203 and 204 also build a display string of each label followed by
                        // its odds in brackets and two spaces. For example, picks at 0 and 2 give
                        // label0[odds0]  label2[odds2]. Modes 200–202 leave that string empty.
                        selecValueSp = selecValueSp + CPValueUtil.LQ_SFC_ValueArr[i] + "[" + item.sfcSpArr[i] + "]  " ;
                        break;
                    case 204:
                        selecValue = selecValue + CPValueUtil.LQ_HH_ValueArr[i] + " ";
                        selecValueSp = selecValueSp + CPValueUtil.LQ_HH_ValueArr[i] + "[" + item.hunheSpArr[i] + "]" + "  ";
                        break;
                }
            }
        }
        // Both fields are always overwritten, so clearing every pick resets them to empty strings.
        // An empty selecValueSp then brings back the 203 prompt on the next bind.
        item.selecValue = selecValue;
        item.selecValueSp = selecValueSp;
    }
}
