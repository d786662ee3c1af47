/*
 * Builds the rows of a basketball game confirmation list, choosing the layout, text and tap
 * behaviour per row from wanfaType. Tapping a row's controls changes the JCBasketballInfo object
 * directly, then posts a RefreshEvent on the default EventBus so other code can recalculate. The
 * owner must call the setters before rows are built: wanfaType picks the layout, canSelectedDanNum
 * caps the dan choices and passSelectList must be non-empty before a dan can be chosen.
 * hasSelectedDanNum is a running count shared by every row; dan taps and row deletion adjust it.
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
import com.pelrorex.rainbow.bean.JCBasketballInfo;
import com.pelrorex.rainbow.common.CustomBaseAdapter;
import com.pelrorex.rainbow.drawlayout.JCBasketballDialog;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.yuanyuan.commons.utils.NoDoubleClickUtils;
import com.yuanyuan.commons.utils.ToastUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class JCBasketBallEnsureAdapter extends CustomBaseAdapter<JCBasketballInfo> {

    /**
     * Read both when a row view is first inflated and on every bind, so it should be set before
     * the list is shown.
     */
    int wanfaType = 1;
    int canSelectedDanNum = 0;
    int hasSelectedDanNum = 0;
    /**
     * Only the list's size is read here; an empty list blocks turning a dan on.
     */
    ArrayList<String> passSelectList = new ArrayList<>();
    /**
     * Always two decimals, e.g. "1.5" shows as "1.50" and -3.5 as "-3.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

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
    public View getView(final int pos, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        // Listeners below capture this game object and this position, and they are replaced on
        // every bind of a recycled view.
        final JCBasketballInfo game = mData.get(pos);
        if (convertView == null) {
            // Values 203 and 204 use the mixed layout with a spread text; every other value uses
            // the two-option layout.
            if (wanfaType == 204 || wanfaType == 203) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jc_football_hunhe_ensure, parent, false);
            } else {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jc_basketball_sf_ensure, parent, false);
            }
            holder = new ViewHolder(convertView);
            // These views have no @BindView, so they are found by hand; the ones not found for
            // this type stay null.
            if (wanfaType == 204 || wanfaType == 203) {
                holder.tv_spread = (TextView) convertView.findViewById(R.id.tv_spread);
                holder.tv_basketball_rf = (TextView) convertView.findViewById(R.id.tv_basketball_rf);
            } else {
                holder.tv_host_win_sp = (TextView) convertView.findViewById(R.id.tv_host_win_sp);
                holder.tv_guest_win_sp = (TextView) convertView.findViewById(R.id.tv_guest_win_sp);
                holder.tv_guest_win = (TextView) convertView.findViewById(R.id.tv_guest_win);
                holder.tv_host_win = (TextView) convertView.findViewById(R.id.tv_host_win);
                // For 202 the guest option comes first, so index 0 of selectedList and of dxSpArr
                // both belong to the guest-side view; for other types index 0 is the host side.
                if (wanfaType == 202) {
                    holder.lstButton.add(convertView.findViewById(R.id.ll_guest_win));
                    holder.lstButton.add(convertView.findViewById(R.id.ll_host_win));
                } else {
                    holder.lstButton.add(convertView.findViewById(R.id.ll_host_win));
                    holder.lstButton.add(convertView.findViewById(R.id.ll_guest_win));
                }
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Hides the divider under the last row only.
        if (pos == mData.size() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // The mixed layout shows the guest name in the host-name view and the host name in the
        // guest-name view.
        if (wanfaType == 204 || wanfaType == 203) {
            holder.tv_hostName.setText(game.guestName);
            holder.tv_guestName.setText(game.hostName);
        } else {
            holder.tv_hostName.setText(game.hostName);
            holder.tv_guestName.setText(game.guestName);
        }

        //设置sp  vs
        if (wanfaType == 200) {
            // Texts are cleared first because a recycled view may still hold another game's odds.
            holder.tv_guest_win_sp.setText("");
            holder.tv_host_win_sp.setText("");
            if (game.sfSpArr.length == 2) {
                // A zero odds value leaves the view's text empty.
                if (Double.parseDouble(game.sfSpArr[1])!=0){
                    holder.tv_guest_win_sp.setText(df.format(new BigDecimal(game.sfSpArr[1])));
                }
                if (Double.parseDouble(game.sfSpArr[0])!=0){
                    holder.tv_host_win_sp.setText(df.format(new BigDecimal(game.sfSpArr[0])));
                }
            }
        } else if (wanfaType == 201) {
            // A positive value gets a "+" and orange, e.g. 3.5 becomes "+3.50"; zero or negative
            // stays as formatted in green, e.g. "-3.50".
            if (game.rangFen > 0) {
                holder.tv_vs.setText("+" + df.format(new BigDecimal(game.rangFen)));
                holder.tv_vs.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.orange));
            } else {
                holder.tv_vs.setText(df.format(new BigDecimal(game.rangFen)));
                holder.tv_vs.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.green));
            }
            holder.tv_guest_win_sp.setText("");
            holder.tv_host_win_sp.setText("");
            if (game.RfSfSpArr.length == 2) {
                if (Double.parseDouble(game.RfSfSpArr[1])!=0){
                    holder.tv_guest_win_sp.setText(df.format(new BigDecimal(game.RfSfSpArr[1])));
                }
                if (Double.parseDouble(game.RfSfSpArr[0])!=0){
                    holder.tv_host_win_sp.setText(df.format(new BigDecimal(game.RfSfSpArr[0])));
                }
            }
        } else if (wanfaType == 202) {
            holder.tv_vs.setText(df.format(new BigDecimal(game.basePoint)));
            holder.tv_vs.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.blue_bright));
            holder.tv_host_win.setText("小");
            holder.tv_guest_win.setText("大");
            holder.tv_guest_win_sp.setText("");
            holder.tv_host_win_sp.setText("");
            // Unlike the branches above, index 0 goes to the guest-side view and index 1 to the
            // host-side view, matching the reversed option order.
            if (game.dxSpArr.length == 2) {
                if (Double.parseDouble(game.dxSpArr[0])!=0){
                    holder.tv_guest_win_sp.setText(df.format(new BigDecimal(game.dxSpArr[0])));
                }
                if (Double.parseDouble(game.dxSpArr[1])!=0){
                    holder.tv_host_win_sp.setText(df.format(new BigDecimal(game.dxSpArr[1])));
                }
            }

        } else {
            // In this layout a non-positive value is wrapped in brackets, e.g. -3.5 becomes
            // "(-3.50)".
            if (game.rangFen > 0) {
                holder.tv_basketball_rf.setText("+" + df.format(new BigDecimal(game.rangFen)));
                holder.tv_basketball_rf.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.orange));
            } else {
                holder.tv_basketball_rf.setText("(" + df.format(new BigDecimal(game.rangFen)) + ")");
                holder.tv_basketball_rf.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.green));
            }
            holder.tv_vs.setText(df.format(new BigDecimal(game.basePoint)));
            holder.tv_vs.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.blue_bright));
            holder.tv_spread.setText(game.selecValueSp);
            // A new dialog is made on every bind; when its choice finishes, a change event is
            // posted so the list can refresh.
            final JCBasketballDialog dialog = new JCBasketballDialog(parent.getContext());
            dialog.setOnChooseFinishListener(new JCBasketballDialog.OnChooseFinishListener() {
                @Override
                public void getSelected() {
                    EventBus.getDefault().post(new RefreshEvent(RefreshEvent.ENSURE_CHANGE_SELECT));
                }
            });
            holder.tv_spread.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that come too quickly after the last one are ignored.
                    if (NoDoubleClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    dialog.setData(wanfaType, game);
                }
            });
        }
        // The background also shows whether the dan button can be pressed.
        holder.btn_dan.setEnabled(game.isCanDan);
        if (game.isCanDan) {
            holder.btn_dan.setBackgroundResource(R.drawable.selector_bg_dan);
        } else {
            holder.btn_dan.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.divider_normal));
        }
        holder.btn_dan.setSelected(game.isSelectedDan);
        holder.btn_dan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Turning a dan on needs at least one chosen option in the game and a non-empty
                // passSelectList; turning it off is always allowed.
                if (!v.isSelected() && !game.hasSelected()) {//未选择时不让点击
                    return;
                }
                if (!v.isSelected() && passSelectList.size() == 0) {
                    ToastUtils.showShort(parent.getContext(), "请选择投注方式");
                    return;
                }

                v.setSelected(!v.isSelected());
                game.isSelectedDan = v.isSelected();
                if (v.isSelected()) {
                    hasSelectedDanNum++;
                    // Example with canSelectedDanNum 2: the second dan brings the count to 2 and
                    // tells the other rows to disable theirs; turning one off brings it to 1 and
                    // re-enables them.
                    if (hasSelectedDanNum >= canSelectedDanNum) {
                        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.ENSURE_SET_OTHER_NO_DAN));
                    }
                } else {
                    hasSelectedDanNum--;
                    if (hasSelectedDanNum < canSelectedDanNum) {
                        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.ENSURE_SET_OTHER_CAN_DAN));
                    }
                }
                // The count event is posted on every toggle that passes the checks above.
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.ENSURE_CALCULATE_ZHU_NUM));
            }
        });
        // The list is empty for 203 and 204, so no option listeners are set for the mixed layout.
        int size = holder.lstButton.size();
        for (int i = 0; i < size; i++) {
            final int finalI = i;
            holder.lstButton.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setSelected(!v.isSelected());
                    // Button i writes to slot i, so the button order set at inflation decides
                    // which odds side each slot means.
                    game.selectedList.set(finalI, v.isSelected());
                    JCBasketballAdapter.addSelectedValue(wanfaType, game);
                    EventBus.getDefault().post(new RefreshEvent(RefreshEvent.ENSURE_CHANGE_SELECT));
                }
            });
            // The selected state comes from the game on every bind, so recycled views do not keep
            // an earlier row's highlight.
            holder.lstButton.get(i).setSelected(game.selectedList.get(i));
        }
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JCBasketballInfo game = mData.get(pos);
                // A removed row that held a dan gives its place back in the shared count before
                // its state is reset.
                if (game.isSelectedDan) {
                    hasSelectedDanNum--;
                }
                game.isCanDan = true;
                game.isSelectedDan = false;
                game.clearSelected();
                // Uses the position captured at bind time; the list is not redrawn here, only the
                // change event is posted.
                mData.remove(pos);
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.ENSURE_CHANGE_SELECT));

            }
        });
        return convertView;
    }

    /**
     * ButterKnife fills the annotated fields; the others are set by getView depending on
     * wanfaType.
     */
    class ViewHolder {
        @BindView(R.id.divider)
        ImageView divider;
        @BindView(R.id.tv_hostName)
        TextView tv_hostName;
        @BindView(R.id.tv_vs)
        TextView tv_vs;
        @BindView(R.id.tv_guestName)
        TextView tv_guestName;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.btn_dan)
        Button btn_dan;
        TextView tv_host_win_sp;
        TextView tv_guest_win_sp;
        TextView tv_host_win;
        TextView tv_guest_win;
        /**
         * Option views in index order matching the game's selectedList.
         */
        ArrayList<View> lstButton = new ArrayList<>();
        TextView tv_basketball_rf;
        TextView tv_spread;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
