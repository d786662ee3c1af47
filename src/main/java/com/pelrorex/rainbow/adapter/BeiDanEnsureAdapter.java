/*
 * Renders the list of picked matches for one play type, chosen by wanfaType, and lets the user
 * change picks, mark a match as dan or delete it. getView inflates one of four row layouts and
 * builds a ViewHolder whose option buttons and odds labels depend on the type. It then binds team
 * names, odds and selection state from the BeiDanInfo. Each user action writes back into that
 * BeiDanInfo and posts a RefreshEvent on the default EventBus. The dan counters live in this
 * adapter and are seeded through setCanSelectedDanNum and setHasSelectedDanNum.
 */
package com.pelrorex.rainbow.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.bean.BeiDanInfo;
import com.pelrorex.rainbow.common.CustomBaseAdapter;
import com.pelrorex.rainbow.drawlayout.BeiDanDialog;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.yuanyuan.commons.utils.NoDoubleClickUtils;
import com.yuanyuan.commons.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BeiDanEnsureAdapter extends CustomBaseAdapter<BeiDanInfo> {

    /**
     * Play type code. Types 300, 301 and 304 get their own layouts and option lists, and 302 and
     * 303 get the expandable layout with a dialog. Any other value, including the default 1, gets
     * the expandable layout without one.
     */
    int wanfaType = 1;
    /**
     * Upper limit of dan picks; reaching it posts ENSURE_SET_OTHER_NO_DAN. With the default 0, the
     * first dan selection already meets the limit.
     */
    int canSelectedDanNum = 0;
    /**
     * Running count of matches marked dan. The dan button raises and lowers it, and deleting a dan
     * match lowers it too.
     */
    int hasSelectedDanNum = 0;
    /**
     * Only its size is read: marking a dan is refused while the list is empty.
     */
    ArrayList<String> passSelectList = new ArrayList<>();
    DecimalFormat df = new DecimalFormat("0.00");

    public void setPassSelectList(ArrayList<String> passSelectList) {
        this.passSelectList = passSelectList;
    }

    public void setWanfaType(int type) {
        wanfaType = type;
    }

    public void setCanSelectedDanNum(int value) {
        canSelectedDanNum = value;
    }

    public int getHasSelectedDanNum() {
        return hasSelectedDanNum;
    }

    public void setHasSelectedDanNum(int value) {
        hasSelectedDanNum = value;
    }

    @Override
    public View getView(final int pos, View item, final ViewGroup v) {
        // Final so the click listeners created below capture this row's match object; the delete
        // listener instead looks the match up again by pos.
        final BeiDanInfo game = mData.get(pos);
        final ViewHolder holder;
        // The layout and the button and odds lists are built only when a row is inflated. A
        // recycled row keeps what was built for the wanfaType in effect at that time, so the type
        // has to be set before rows are first created.
        if (item == null) {
            if (wanfaType == 300) {
                item = LayoutInflater.from(v.getContext()).inflate(R.layout.item_jc_football_spf_ensure, v, false);
            } else if (wanfaType == 301) {
                item = LayoutInflater.from(v.getContext()).inflate(R.layout.item_jc_football_zjq_ensure, v, false);
            } else if (wanfaType == 304) {
                item = LayoutInflater.from(v.getContext()).inflate(R.layout.item_beidan_sxds_ensure, v, false);
            } else {
                item = LayoutInflater.from(v.getContext()).inflate(R.layout.item_jc_football_hunhe_ensure, v, false);
            }
            holder = new ViewHolder(item);

            // lstButton and lstSpText are filled in matching order, so index i of one pairs with
            // index i of the other, of the match's odds array and of selectedList.
            if (wanfaType == 300) {
                holder.lstSpText.add((TextView) item.findViewById(R.id.tv_s_sp));
                holder.lstSpText.add((TextView) item.findViewById(R.id.tv_p_sp));
                holder.lstSpText.add((TextView) item.findViewById(R.id.tv_fu_sp));
                holder.lstButton.add(item.findViewById(R.id.ll_s));
                holder.lstButton.add(item.findViewById(R.id.ll_p));
                holder.lstButton.add(item.findViewById(R.id.ll_fu));
            } else if (wanfaType == 301) {
                holder.lstSpText.add((TextView) item.findViewById(R.id.tv_0_sp));
                holder.lstSpText.add((TextView) item.findViewById(R.id.tv_1_sp));
                holder.lstSpText.add((TextView) item.findViewById(R.id.tv_2_sp));
                holder.lstSpText.add((TextView) item.findViewById(R.id.tv_3_sp));
                holder.lstSpText.add((TextView) item.findViewById(R.id.tv_4_sp));
                holder.lstSpText.add((TextView) item.findViewById(R.id.tv_5_sp));
                holder.lstSpText.add((TextView) item.findViewById(R.id.tv_6_sp));
                holder.lstSpText.add((TextView) item.findViewById(R.id.tv_7_sp));

                holder.lstButton.add(item.findViewById(R.id.ll_0));
                holder.lstButton.add(item.findViewById(R.id.ll_1));
                holder.lstButton.add(item.findViewById(R.id.ll_2));
                holder.lstButton.add(item.findViewById(R.id.ll_3));
                holder.lstButton.add(item.findViewById(R.id.ll_4));
                holder.lstButton.add(item.findViewById(R.id.ll_5));
                holder.lstButton.add(item.findViewById(R.id.ll_6));
                holder.lstButton.add(item.findViewById(R.id.ll_7));
            } else if (wanfaType == 304) {
                holder.lstSpText.add((TextView) item.findViewById(R.id.tv_sd_sp));
                holder.lstSpText.add((TextView) item.findViewById(R.id.tv_ss_sp));
                holder.lstSpText.add((TextView) item.findViewById(R.id.tv_xd_sp));
                holder.lstSpText.add((TextView) item.findViewById(R.id.tv_xs_sp));

                holder.lstButton.add(item.findViewById(R.id.ll_sd));
                holder.lstButton.add(item.findViewById(R.id.ll_ss));
                holder.lstButton.add(item.findViewById(R.id.ll_xd));
                holder.lstButton.add(item.findViewById(R.id.ll_xs));
            } else {
                holder.tv_spread = (TextView) item.findViewById(R.id.tv_spread);
            }
            item.setTag(holder);
        } else {
            holder = (ViewHolder) item.getTag();
        }

        // Only the last row hides its divider; the else branch restores it on recycled rows.
        if (pos == mData.size() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.tv_hostName.setText(game.hostTeam);
        holder.tv_guestName.setText(game.guestTeam);

        // Number of option buttons in this row: 3, 8 or 4 for types 300, 301 and 304. It is 0 for
        // the expandable layout, which leaves the loops below empty.
        int size = holder.lstButton.size();
        game.buttonNum = size;

        if (wanfaType == 300) {
            holder.tv_vs.setText(game.rangQiuShu);
            // rangQiuShu must be an integer string, or parseInt throws NumberFormatException.
            // Example: "0" shows a black VS, "1" shows an orange +1 and "-1" shows a green -1.
            if (Integer.parseInt(game.rangQiuShu) == 0) {
                holder.tv_vs.setTextColor(Color.BLACK);
                holder.tv_vs.setText("VS");
            } else if (Integer.parseInt(game.rangQiuShu) > 0) {
                holder.tv_vs.setTextColor(ContextCompat.getColor(v.getContext(), R.color.orange));
                holder.tv_vs.setText("+" + game.rangQiuShu);
            } else {
                holder.tv_vs.setTextColor(ContextCompat.getColor(v.getContext(), R.color.green));
                holder.tv_vs.setText(game.rangQiuShu);
            }
            // Odds are copied only when the array length equals the button count; otherwise the
            // labels keep whatever text they already hold.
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
            // No per-button lists exist in this layout, so buttonNum comes from the type instead:
            // 25 for 303 and 9 for every other type.
            if (wanfaType == 303) {
                game.buttonNum = 25;
            } else {
                game.buttonNum = 9;
            }
            // An empty selecValue shows the placeholder text unselected; a picked value is shown
            // and the label is drawn selected.
            if (TextUtils.isEmpty(game.selecValue)) {
                holder.tv_spread.setText("点击展开投注区");
                holder.tv_spread.setSelected(false);
            } else {
                holder.tv_spread.setText(game.selecValue);
                holder.tv_spread.setSelected(true);
            }
        }

        // Listeners are set on every bind because a recycled row still carries the listener of the
        // match it showed before. A tap toggles the button and writes the new state into
        // selectedList at the same index. It then passes the match to
        // BeiDanAdapter.addSelectedValue and posts ENSURE_CHANGE_SELECT.
        for (int i = 0; i < size; i++) {
            final int finalI = i;
            holder.lstButton.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setSelected(!v.isSelected());
                    game.selectedList.set(finalI, v.isSelected());
                    BeiDanAdapter.addSelectedValue(wanfaType, game);
                    EventBus.getDefault().post(new RefreshEvent(RefreshEvent.ENSURE_CHANGE_SELECT));
                }
            });
            // selectedList must hold at least size entries, or get throws
            // IndexOutOfBoundsException.
            holder.lstButton.get(i).setSelected(game.selectedList.get(i));
        }

        // Only these two types get a dialog. tv_spread is non-null here because both types fall
        // into the expandable-layout branch at inflation. A new dialog is created on each bind and
        // is held only by the tv_spread listener.
        if (wanfaType == 303 || wanfaType == 302) {
            final BeiDanDialog dialog = new BeiDanDialog(v.getContext());
            dialog.setOnChooseFinishListener(new BeiDanDialog.OnChooseFinishListener() {
                @Override
                public void getSelected() {
                    EventBus.getDefault().post(new RefreshEvent(RefreshEvent.ENSURE_CHANGE_SELECT));
                }
            });
            holder.tv_spread.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeated taps are dropped by NoDoubleClickUtils before the dialog is
                    // given this row's type and match.
                    if (NoDoubleClickUtils.isFastDoubleClick()) {
                        return;
                    } else {
                        dialog.setData(wanfaType, game);
                    }
                }
            });
            // The selected state is derived again from the label: it stays unselected only while
            // the text still contains the placeholder's word.
            if (holder.tv_spread.getText().toString().contains("展开")) {
                holder.tv_spread.setSelected(false);
            } else {
                holder.tv_spread.setSelected(true);
            }
        }

        // A match that cannot be dan gets a disabled button with a flat divider colour instead of
        // the selector background.
        holder.btn_dan.setEnabled(game.isCanDan);
        if (game.isCanDan) {
            holder.btn_dan.setBackgroundResource(R.drawable.selector_bg_dan);
        } else {
            holder.btn_dan.setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.divider_normal));
        }

        holder.btn_dan.setSelected(game.isSelectedDan);
        holder.btn_dan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap acts only when unmarking an existing dan or when game.hasSelected() is
                // true. Marking also needs a non-empty passSelectList; otherwise a toast is shown,
                // using the outer ViewGroup v for its context, and nothing changes. Example with
                // canSelectedDanNum 2: marking a second dan lifts the count from 1 to 2 and posts
                // ENSURE_SET_OTHER_NO_DAN. Unmarking one drops it to 1 and posts
                // ENSURE_SET_OTHER_CAN_DAN. ENSURE_CALCULATE_ZHU_NUM follows either change.
                if (view.isSelected() || game.hasSelected()) {
                    if (!view.isSelected() && passSelectList.size() == 0) {
                        ToastUtils.showShort(v.getContext(), "请选择投注方式");
                        return;
                    }
                    view.setSelected(!view.isSelected());
                    game.isSelectedDan = view.isSelected();
                    if (view.isSelected()) {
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
                    EventBus.getDefault().post(new RefreshEvent(RefreshEvent.ENSURE_CALCULATE_ZHU_NUM));
                }
            }
        });

        // Delete reads the match at the position captured at bind time and frees its dan slot if
        // it held one. It then resets the match to dan-able and unmarked, clears its picks through
        // clearSelected, removes it from mData and posts ENSURE_CHANGE_SELECT.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BeiDanInfo bean = mData.get(pos);
                if (bean.isSelectedDan) {
                    hasSelectedDanNum--;
                }
                bean.isCanDan = true;
                bean.isSelectedDan = false;
                bean.clearSelected();
                mData.remove(pos);
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.ENSURE_CHANGE_SELECT));
            }
        });

        return item;
    }

    class ViewHolder {
        @BindView(R.id.divider)
        ImageView divider;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.btn_dan)
        Button btn_dan;
        @BindView(R.id.tv_hostName)
        TextView tv_hostName;
        @BindView(R.id.tv_vs)
        TextView tv_vs;
        @BindView(R.id.tv_guestName)
        TextView tv_guestName;
        TextView tv_spread;
        ArrayList<View> lstButton = new ArrayList<>();
        ArrayList<TextView> lstSpText = new ArrayList<>();

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
