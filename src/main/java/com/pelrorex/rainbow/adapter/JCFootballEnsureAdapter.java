/*
 * Builds the rows of the bet-confirmation list, choosing layout and option cells by wanfaType. 101
 * gives eight total-goals cells, 100 and 99 give three win/draw/loss cells (99 also shows the
 * handicap), and any other value shows a spread text that opens a JCFootballDialog. Option taps
 * write into each game's selectedList and recompute its selection through
 * JCFootBallAdapter.addSelectedValue. The "dan" button keeps hasSelectedDanNum in step with
 * canSelectedDanNum. Every change is announced by posting a RefreshEvent on the default EventBus,
 * whose ENSURE_* codes tell the screen what to redo.
 */
package com.pelrorex.rainbow.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.bean.JCFootballInfo;
import com.pelrorex.rainbow.common.CustomBaseAdapter;
import com.pelrorex.rainbow.drawlayout.JCFootballDialog;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.yuanyuan.commons.utils.NoDoubleClickUtils;
import com.yuanyuan.commons.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 竞彩足球投注确认界面ListViewAdapter
 */
public class JCFootballEnsureAdapter extends CustomBaseAdapter<JCFootballInfo> {

    /**
     * Selects layout and binding branch. The default of 1 matches none of 99, 100 or 101, so it
     * takes the mixed-layout branch.
     */
    int wanfaType = 1;
    /**
     * Cap on selected dan games; the count reaching it triggers ENSURE_SET_OTHER_NO_DAN.
     */
    int canSelectedDanNum = 0;
    /**
     * Running count changed by dan toggles and by deleting a dan game. The owner can read or reset
     * it through the accessors.
     */
    int hasSelectedDanNum = 0;
    /**
     * Only its size is read here: an empty list blocks selecting a dan.
     */
    ArrayList<String> passSelectList = new ArrayList<>();

    public void setPassSelectList(ArrayList<String> passSelectList) {
        this.passSelectList = passSelectList;
    }

    public void setWanfaType(int wanfaType) {
        this.wanfaType = wanfaType;
    }

    public void setCanSelectedDanNum(int canSelectedDanNum) {
        this.canSelectedDanNum = canSelectedDanNum;
    }

    public int getHasSelectedDanNum() {
        return hasSelectedDanNum;
    }

    public void setHasSelectedDanNum(int hasSelectedDanNum) {
        this.hasSelectedDanNum = hasSelectedDanNum;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        // Final so the click listeners below act on the game bound at this position.
        final JCFootballInfo game = mData.get(pos);
        final ViewHolder holder;
        // The layout is chosen only at inflation, so a recycled view keeps the layout and cell
        // references of the wanfaType it was created under.
        if (convertView == null) {
            if (wanfaType == 101) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jc_football_zjq_ensure, parent, false);
            }else if(wanfaType == 100 || wanfaType == 99) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jc_football_spf_ensure, parent, false);
            }else {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jc_football_hunhe_ensure, parent, false);
            }
            holder = new ViewHolder(convertView);
            if (wanfaType == 101) {
                // The order ll_0 to ll_7 matches the indices of game.selectedList used by the
                // option listeners below.
                holder.linearLayoutList.add(convertView.findViewById(R.id.ll_0));
                holder.linearLayoutList.add(convertView.findViewById(R.id.ll_1));
                holder.linearLayoutList.add(convertView.findViewById(R.id.ll_2));
                holder.linearLayoutList.add(convertView.findViewById(R.id.ll_3));
                holder.linearLayoutList.add(convertView.findViewById(R.id.ll_4));
                holder.linearLayoutList.add(convertView.findViewById(R.id.ll_5));
                holder.linearLayoutList.add(convertView.findViewById(R.id.ll_6));
                holder.linearLayoutList.add(convertView.findViewById(R.id.ll_7));

                holder.text1 = (TextView) convertView.findViewById(R.id.tv_0_sp);
                holder.text2 = (TextView) convertView.findViewById(R.id.tv_1_sp);
                holder.text3 = (TextView) convertView.findViewById(R.id.tv_2_sp);
                holder.text4 = (TextView) convertView.findViewById(R.id.tv_3_sp);
                holder.text5 = (TextView) convertView.findViewById(R.id.tv_4_sp);
                holder.text6 = (TextView) convertView.findViewById(R.id.tv_5_sp);
                holder.text7 = (TextView) convertView.findViewById(R.id.tv_6_sp);
                holder.text8 = (TextView) convertView.findViewById(R.id.tv_7_sp);
            } else if(wanfaType == 100 || wanfaType == 99) {
                // Win, draw and loss cells, in that order, are indices 0 to 2 of selectedList.
                holder.linearLayoutList.add(convertView.findViewById(R.id.ll_s));
                holder.linearLayoutList.add(convertView.findViewById(R.id.ll_p));
                holder.linearLayoutList.add(convertView.findViewById(R.id.ll_fu));

                holder.text1 = (TextView) convertView.findViewById(R.id.tv_s_sp);
                holder.text2 = (TextView) convertView.findViewById(R.id.tv_p_sp);
                holder.text3 = (TextView) convertView.findViewById(R.id.tv_fu_sp);
            } else {
                // Mixed and other types have no option cells here, so linearLayoutList stays empty
                // and the option loop below does nothing.
                holder.tv_spread = (TextView) convertView.findViewById(R.id.tv_spread);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The divider is set both ways because a recycled row may come from the last position.
        if (pos == (mData.size() - 1)) {
            holder.divider.setVisibility(View.INVISIBLE);
        }else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        holder.tv_hostName.setText(game.getHostTeam());
        holder.tv_guestName.setText(game.getGuestTeam());
        if (wanfaType == 101) {
            String[] zjqSpArray = game.getZjqSpStr();
            // A non-empty array is read up to index 7, so it must then hold eight odds.
            if (zjqSpArray.length > 0) {
                holder.text1.setText(zjqSpArray[0]);
                holder.text2.setText(zjqSpArray[1]);
                holder.text3.setText(zjqSpArray[2]);
                holder.text4.setText(zjqSpArray[3]);
                holder.text5.setText(zjqSpArray[4]);
                holder.text6.setText(zjqSpArray[5]);
                holder.text7.setText(zjqSpArray[6]);
                holder.text8.setText(zjqSpArray[7]);
            }
        }else if(wanfaType == 99) {
            // A handicap starting with "-" is shown as-is in green. Anything else gets a "+" and
            // orange, so "1" becomes "+1". getConcedeNum must be non-empty for substring(0, 1).
            if (game.getConcedeNum().substring(0, 1).equals("-")) {
                holder.tv_vs.setText(game.getConcedeNum());
                holder.tv_vs.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.green));
            } else {
                holder.tv_vs.setText("+" + game.getConcedeNum());
                holder.tv_vs.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.orange));
            }

            String[] rqspfSpArray = game.getRqspfSpStr();
            // The guard tests the raw rqspfSp string, not the array, and then reads three array
            // entries.
            if (game.rqspfSp.length() > 1) {
                holder.text1.setText(rqspfSpArray[0]);
                holder.text2.setText(rqspfSpArray[1]);
                holder.text3.setText(rqspfSpArray[2]);
            }
        }else if(wanfaType == 100) {
            String[] spfSpArray = game.getSpfSpStr();
            // The raw spfSp string is checked for being non-empty before three entries of the
            // parsed array are read.
            if (game.spfSp.length() > 0) {
                holder.text1.setText(spfSpArray[0]);
                holder.text2.setText(spfSpArray[1]);
                holder.text3.setText(spfSpArray[2]);
            }
        } else {
            // Type 98 shows the handicap the same way as 99, inside the mixed layout.
            if (wanfaType == 98) {
                if (game.getConcedeNum().substring(0, 1).equals("-")) {
                    holder.tv_vs.setText(game.getConcedeNum());
                    holder.tv_vs.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.green));
                } else {
                    holder.tv_vs.setText("+" + game.getConcedeNum());
                    holder.tv_vs.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.orange));
                }
            }
            holder.tv_spread.setText(game.selecValueSp);
            // A new dialog is built on each bind, and finishing a choice in it posts
            // ENSURE_CHANGE_SELECT.
            final JCFootballDialog dialog = new JCFootballDialog(parent.getContext());
            dialog.setOnChooseFinishListener(new JCFootballDialog.OnChooseFinishListener() {
                @Override
                public void getSelected() {
                    //结束，刷新
                    EventBus.getDefault().post(new RefreshEvent(RefreshEvent.ENSURE_CHANGE_SELECT));
                }
            });
            holder.tv_spread.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores a tap that NoDoubleClickUtils reports as a fast repeat, so rapid
                    // double taps do not reopen the dialog.
                    if (NoDoubleClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    dialog.setData(wanfaType, game, true);
                }
            });
        }

        // Games that cannot be dan get a disabled button with the plain divider colour as
        // background.
        holder.btn_dan.setEnabled(game.isCanDan);
        if (game.isCanDan) {
            holder.btn_dan.setBackgroundResource(R.drawable.selector_bg_dan);
        }else {
            holder.btn_dan.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.divider_normal));
        }
        holder.btn_dan.setSelected(game.isSelectedDan);
        holder.btn_dan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning dan on needs the game to have a selection and at least one pass type
                // chosen. Turning it off is always allowed.
                if (!v.isSelected()) {
                    if (!game.hasSelected()) {
                        return;
                    }
                    if (passSelectList.size() == 0) {
                        ToastUtils.showShort(parent.getContext(), "请选择投注方式");
                        return;
                    }
                }

                v.setSelected(!v.isSelected());
                game.isSelectedDan = v.isSelected();
                // With a cap of 2, the second selection makes the count 2 and posts
                // ENSURE_SET_OTHER_NO_DAN. Deselecting one drops it to 1 and posts
                // ENSURE_SET_OTHER_CAN_DAN.
                if (v.isSelected()) {
                    hasSelectedDanNum++;
                    if (hasSelectedDanNum >= canSelectedDanNum) {
                        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.ENSURE_SET_OTHER_NO_DAN));
                    }
                } else {
                    hasSelectedDanNum--;
                    if (hasSelectedDanNum < canSelectedDanNum) {
                        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.ENSURE_SET_OTHER_CAN_DAN));
                    }
                }

                // Posted after every accepted toggle so the bet count is recalculated.
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.ENSURE_CALCULATE_ZHU_NUM));
            }
        });

        for (int i = 0; i < holder.linearLayoutList.size(); i++) {
            final int finalI = i;
            holder.linearLayoutList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setSelected(!v.isSelected());
                    // The tapped cell's index writes the new state into selectedList, and
                    // addSelectedValue then rebuilds the game's selected values from it.
                    game.selectedList.set(finalI, v.isSelected());
                    JCFootBallAdapter.addSelectedValue(wanfaType, game);
                    EventBus.getDefault().post(new RefreshEvent(RefreshEvent.ENSURE_CHANGE_SELECT));
                }
            });
            // The selected state is restored from the model on every bind, since recycled cells
            // carry the previous row's state.
            holder.linearLayoutList.get(i).setSelected(game.selectedList.get(i));
        }

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. A dan game lowers hasSelectedDanNum,
                // and the game is reset to undecided before removal.
                JCFootballInfo info = mData.get(pos);
                if (info.isSelectedDan) {
                    hasSelectedDanNum--;
                }
                info.isCanDan = true;
                info.isSelectedDan = false;
                info.clearSelected();
                // No notifyDataSetChanged is called here; the removal is announced only through
                // ENSURE_CHANGE_SELECT.
                mData.remove(pos);
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.ENSURE_CHANGE_SELECT));
            }
        });
        return convertView;
    }

    /**
     * The six annotated views are filled by the generated binding class. tv_spread, text1 to text8
     * and linearLayoutList are filled by getView according to wanfaType.
     */
    class ViewHolder {
        @BindView(R.id.divider)
        ImageView divider;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.btn_dan)
        Button btn_dan;
        @BindView(R.id.tv_hostName)
        TextView tv_hostName;
        @BindView(R.id.tv_guestName)
        TextView tv_guestName;
        TextView tv_spread;
        @BindView(R.id.tv_vs)
        TextView tv_vs;
        TextView text1, text2, text3, text4, text5, text6, text7, text8;
        ArrayList<View> linearLayoutList = new ArrayList<>();

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
