/*
 * Binds the betting list: each group is one BeiDanInfo whose matchInfo games become child rows,
 * and each row is laid out for the play type held in wanfaType. For types 300, 301 and 304 a row
 * has a fixed set of toggle buttons, and each tap writes straight into the game's selectedList.
 * Any other type shows a single tv_spread label, which for 302 and 303 hands the game to a
 * BeiDanDialog. Every selection change posts a RefreshEvent and rebuilds the game's selecValue
 * through addSelectedValue, which maps selected indexes to labels from CPValueUtil. Neither setter
 * notifies the list, so notifyDataSetChanged is needed after them.
 */
package com.pelrorex.rainbow.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.bean.BeiDanInfo;
import com.pelrorex.rainbow.caipiao.CPValueUtil;
import com.pelrorex.rainbow.drawlayout.BeiDanDialog;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.yuanyuan.commons.utils.NoDoubleClickUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 投注区的可展开的Adapter
 */
public class BeiDanAdapter extends BaseExpandableListAdapter {
    Context context;
    /**
     * Picks the child layout, the SP array shown and the label table used in addSelectedValue;
     * 300, 301 and 304 have their own layouts and every other value falls to the score layout.
     */
    int wanfaType = 1;//玩法类型
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Read directly by the counts and views, so it must be non-null by the time the list asks for
     * rows.
     */
    ArrayList<BeiDanInfo> arrayList;

    public BeiDanAdapter(Context context, ArrayList<BeiDanInfo> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    public ArrayList<BeiDanInfo> getArrayList() {
        return arrayList;
    }

    /**
     * Only swaps the reference; the list shows the new data after notifyDataSetChanged.
     */
    public void setArrayList(ArrayList<BeiDanInfo> arrayList) {
        this.arrayList = arrayList;
    }

    public int getWanfaType() {
        return wanfaType;
    }

    /**
     * After a change, recycled child rows built for the old type are discarded and re-inflated on
     * their next bind, as getChildView checks ChildHolder.wanfaType.
     */
    public void setWanfaType(int wanfaType) {
        this.wanfaType = wanfaType;
    }

    @Override
    public int getGroupCount() {
        return arrayList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child row per game in the group's matchInfo.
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
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are bare positions, so they do not follow items when the data changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    class GroupHolder {
        TextView dateTextview;
        TextView tv_count;
    }

    /**
     * lstButton and lstSpText are filled in the same on-screen order, so index i of each and entry
     * i of the game's selectedList all refer to the same bet option; both stay empty for the score
     * layout.
     */
    class ChildHolder {
        TextView tv_liansai, tv_code, tv_end_time, tv_hostName, tv_guestName;
        TextView tv_spread;
        TextView tv_rang;
        /**
         * Type this row was inflated for; a row is reused only while it matches the adapter's
         * wanfaType.
         */
        int wanfaType = 1;
        ArrayList<View> lstButton = new ArrayList<>();
        ArrayList<TextView> lstSpText = new ArrayList<>();


        public int getWanfaType() {
            return wanfaType;
        }

        public void setWanfaType(int wanfaType) {
            this.wanfaType = wanfaType;
        }
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.new_item_zuqiugroupview, null);
            holder = new GroupHolder();
            holder.dateTextview = (TextView) convertView.findViewById(R.id.datetextview);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // Covers a recycled view that carries no GroupHolder tag by inflating a fresh group view.
        if (holder == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.new_item_zuqiugroupview, null);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            holder.dateTextview = (TextView) convertView.findViewById(R.id.datetextview);
            convertView.setTag(holder);
        }
        BeiDanInfo beiDanInfo = arrayList.get(groupPosition);
        holder.dateTextview.setText(beiDanInfo.deployTime);
        // Shows how many games the group holds, e.g. 12 games read 12场可投.
        holder.tv_count.setText(beiDanInfo.matchInfo.size() + "场可投");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        ChildHolder holder = null;
        // Each type has its own layout and button count, so a recycled row from another type is
        // dropped here and rebuilt below.
        if (convertView != null) {
            holder = (ChildHolder) convertView.getTag();
            if (holder.getWanfaType() != wanfaType) {
                convertView = null;
            }
        }
        if (convertView == null) {

            if (wanfaType == 300) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_beidan_spf, null);
            } else if (wanfaType == 301) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_beidan_zjq, null);
            } else if (wanfaType == 304) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_beidan_sxds, null);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_beidan_score, null);
            }
            holder = new ChildHolder();
            holder.setWanfaType(wanfaType);
            holder.tv_liansai = (TextView) convertView.findViewById(R.id.tv_liansai);
            holder.tv_code = (TextView) convertView.findViewById(R.id.tv_code);
            holder.tv_end_time = (TextView) convertView.findViewById(R.id.tv_end_time);
            holder.tv_hostName = (TextView) convertView.findViewById(R.id.tv_hostName);
            holder.tv_guestName = (TextView) convertView.findViewById(R.id.tv_guestName);
            // Three options for 300, eight for 301 and four for 304, matching the lengths the SP
            // arrays are checked against.
            if (wanfaType == 300) {
                holder.lstSpText.add((TextView) convertView.findViewById(R.id.tv_host_win_sp));
                holder.lstSpText.add((TextView) convertView.findViewById(R.id.tv_ping_sp));
                holder.lstSpText.add((TextView) convertView.findViewById(R.id.tv_guest_win_sp));
                holder.tv_rang = (TextView) convertView.findViewById(R.id.tv_rang);
                holder.lstButton.add(convertView.findViewById(R.id.ll_host_win));
                holder.lstButton.add(convertView.findViewById(R.id.ll_ping));
                holder.lstButton.add(convertView.findViewById(R.id.ll_guest_win));
            } else if (wanfaType == 301) {
                holder.lstSpText.add((TextView) convertView.findViewById(R.id.tv_0_sp));
                holder.lstSpText.add((TextView) convertView.findViewById(R.id.tv_1_sp));
                holder.lstSpText.add((TextView) convertView.findViewById(R.id.tv_2_sp));
                holder.lstSpText.add((TextView) convertView.findViewById(R.id.tv_3_sp));
                holder.lstSpText.add((TextView) convertView.findViewById(R.id.tv_4_sp));
                holder.lstSpText.add((TextView) convertView.findViewById(R.id.tv_5_sp));
                holder.lstSpText.add((TextView) convertView.findViewById(R.id.tv_6_sp));
                holder.lstSpText.add((TextView) convertView.findViewById(R.id.tv_7_sp));
                holder.lstButton.add(convertView.findViewById(R.id.ll_0));
                holder.lstButton.add(convertView.findViewById(R.id.ll_1));
                holder.lstButton.add(convertView.findViewById(R.id.ll_2));
                holder.lstButton.add(convertView.findViewById(R.id.ll_3));
                holder.lstButton.add(convertView.findViewById(R.id.ll_4));
                holder.lstButton.add(convertView.findViewById(R.id.ll_5));
                holder.lstButton.add(convertView.findViewById(R.id.ll_6));
                holder.lstButton.add(convertView.findViewById(R.id.ll_7));
            } else if (wanfaType == 304) {
                holder.lstSpText.add((TextView) convertView.findViewById(R.id.tv_sd_sp));
                holder.lstSpText.add((TextView) convertView.findViewById(R.id.tv_ss_sp));
                holder.lstSpText.add((TextView) convertView.findViewById(R.id.tv_xd_sp));
                holder.lstSpText.add((TextView) convertView.findViewById(R.id.tv_xs_sp));
                holder.lstButton.add(convertView.findViewById(R.id.ll_sd));
                holder.lstButton.add(convertView.findViewById(R.id.ll_ss));
                holder.lstButton.add(convertView.findViewById(R.id.ll_xd));
                holder.lstButton.add(convertView.findViewById(R.id.ll_xs));
            } else {
                // The score layout has no buttons, only the tv_spread label that shows or prompts
                // the selection.
                holder.tv_spread = (TextView) convertView.findViewById(R.id.tv_spread);
            }
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        final BeiDanInfo game = arrayList.get(groupPosition).matchInfo.get(childPosition);
        holder.tv_liansai.setText(game.leagueName);
        if (!TextUtils.isEmpty(game.matchcolor))
            holder.tv_liansai.setTextColor(Color.parseColor(game.matchcolor));
        else
            holder.tv_liansai.setTextColor(Color.BLACK);
        holder.tv_code.setText("" + game.mathNum);
        // Takes characters 8–9 and 10–11 of the match time's string form, so a 12-character value
        // ending in 1930 shows 19:30截止; a shorter value throws StringIndexOutOfBoundsException.
        holder.tv_end_time.setText(String.valueOf(game.matchTime).substring(8, 10) + ":" + String.valueOf(game.matchTime).substring(10, 12) + "截止");
        holder.tv_hostName.setText(game.hostTeam);
        holder.tv_guestName.setText(game.guestTeam);
        // buttonNum tells addSelectedValue how many selectedList entries to scan; for button
        // layouts it is the button count (3, 8 or 4).
        final int size = holder.lstButton.size();
        game.buttonNum = size;
        if (wanfaType == 300) {
            // The handicap is parsed as an int, so non-numeric text throws: 0 keeps the plain text
            // on yellow, 1 is shown as +1 on orange, and -1 stays as written on green.
            holder.tv_rang.setText(game.rangQiuShu);
            //当让球数为0时要处理一下
            if (Integer.parseInt(game.rangQiuShu) == 0) {
                holder.tv_rang.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow_hunhe_0));
            } else if (Integer.parseInt(game.rangQiuShu) > 0) {
                holder.tv_rang.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
                holder.tv_rang.setText("+" + game.rangQiuShu);
            } else {
                holder.tv_rang.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
            }
            // SP values are copied only when the array length equals the button count; otherwise
            // the texts keep whatever the row showed before.
            if (game.spfSpArr.length == size) {
                for (int i = 0; i < size; i++) {
                    holder.lstSpText.get(i).setText(game.spfSpArr[i]);
                }
            }
        } else if (wanfaType == 301) {
            if (game.zjqSpArr.length == size) {
                for (int i = 0; i < size; i++) {
                    holder.lstSpText.get(i).setText(game.zjqSpArr[i]);
                }
            }
        } else if (wanfaType == 304) {
            if (game.sxdsSpArr.length == size) {
                for (int i = 0; i < size; i++) {
                    holder.lstSpText.get(i).setText(game.sxdsSpArr[i]);
                }
            }
        } else {
            // Without buttons there is no size to use, so buttonNum is set to the option count: 25
            // for 303 and 9 for every other type reaching here.
            if (wanfaType == 303) {
                game.buttonNum = 25;
            } else {
                game.buttonNum = 9;
            }
            // An empty selecValue shows the prompt with the label unselected; otherwise the chosen
            // options are shown and the label is marked selected.
            if (TextUtils.isEmpty(game.selecValue)) {
                holder.tv_spread.setText("点击展开投注区");
                holder.tv_spread.setSelected(false);
            } else {
                holder.tv_spread.setText(game.selecValue);
                holder.tv_spread.setSelected(true);
            }
        }
        // Listeners are reattached on each bind because a recycled row may now show another game;
        // the final copies of i and game tie each listener to its own option.
        for (int i = 0; i < size; i++) {
            final int finalI = i;
            holder.lstButton.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the button, mirrors it into selectedList at the same index (which
                    // must already exist), posts the bottom-bar refresh and rebuilds selecValue;
                    // wanfaType is read from the adapter field when tapped.
                    v.setSelected(!v.isSelected());
                    game.selectedList.set(finalI, v.isSelected());
                    EventBus.getDefault().post(new RefreshEvent(RefreshEvent.CHANGE_BOTTOM_VALUE));
                    addSelectedValue(wanfaType, game);
                }
            });
            // Restores each button's state from the model so a recycled row does not keep another
            // game's selection.
            holder.lstButton.get(i).setSelected(game.selectedList.get(i));
        }


        // Only 302 and 303 use the dialog, and a new BeiDanDialog is made each time such a row is
        // bound.
        if (wanfaType == 303 || wanfaType == 302) {
            final BeiDanDialog dialog = new BeiDanDialog(parent.getContext());
            dialog.setOnChooseFinishListener(new BeiDanDialog.OnChooseFinishListener() {
                @Override
                public void getSelected() {
                    // Rebinding the whole list lets tv_spread pick up the game's new selecValue
                    // before the bottom bar refreshes.
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new RefreshEvent(RefreshEvent.CHANGE_BOTTOM_VALUE));
                }
            });
            holder.tv_spread.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeat taps are ignored before the play type and game are handed to
                    // the dialog.
                    if (NoDoubleClickUtils.isFastDoubleClick()) return;
                    dialog.setData(wanfaType, game);
                }
            });
            //更新箭头朝向
            if (holder.tv_spread.getText().toString().contains("展开")) {
                holder.tv_spread.setSelected(false);
            } else {
                holder.tv_spread.setSelected(true);
            }
        }
        return convertView;
    }

    /**
     * 根据玩法补充每个比赛选中的投注项
     */
    public static void addSelectedValue(int wanfaType, BeiDanInfo game) {
        // Builds a space-separated string from selected indexes: for 300 with entries 0 and 2 set,
        // the result is spfValueArr[0] + " " + spfValueArr[2] + " ", trailing space kept. A type
        // with no case adds nothing, leaving selecValue empty. buttonNum must not exceed
        // selectedList's size or the chosen label array's length.
        String text = "";
        ArrayList<Boolean> selectedList = game.selectedList;
        int size = game.buttonNum;
        for (int i = 0; i < size; i++) {
            if (selectedList.get(i)) {
                switch (wanfaType) {
                    case 302:
                        text += CPValueUtil.bqcValueArr[i] + " ";
                        break;
                    case 301:
                        text += CPValueUtil.zjqValueArr[i] + " ";
                        break;
                    case 303:
                        text += CPValueUtil.BJDC_BF_ValueArr[i] + " ";
                        break;
                    case 300:
                        text += CPValueUtil.spfValueArr[i] + " ";
                        break;
                    case 304:
                        text += CPValueUtil.BJDC_SXDS_ValueArr[i] + " ";
                        break;
                }
            }
        }
        game.selecValue = text;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows take no row clicks; input comes only from the buttons and tv_spread inside them.
        return false;
    }
}
