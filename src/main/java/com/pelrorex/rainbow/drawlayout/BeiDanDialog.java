/*
 * Shows a picker dialog for one BeiDanInfo game: type 303 lays out 25 toggle buttons labelled from
 * bfSpArr, type 302 nine labelled from bqcSpArr. setData copies game.selectedList into
 * lstSelected, and initDialog fills lstButton in a fixed order, so index i in lstButton,
 * lstSelected, the label list and the odds array all refer to the same option. Toggles change only
 * the copy; OK writes it back to the game, calls BeiDanAdapter.addSelectedValue and then the
 * listener, while Cancel just closes. The listener is read only when OK is tapped, so it may be
 * set before or after setData.
 */
package com.pelrorex.rainbow.drawlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.BeiDanAdapter;
import com.pelrorex.rainbow.bean.BeiDanInfo;
import com.pelrorex.rainbow.widget.CustomDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BeiDanDialog {

    /**
     * Parallel lists: lstButton[i] is the view for option i and lstSelected[i] its pending on/off
     * state; both are cleared and rebuilt on every setData.
     */
    ArrayList<View> lstButton = new ArrayList<>();
    ArrayList<Boolean> lstSelected = new ArrayList<>();
    /**
     * Set by initDialog to 25 for type 303 or 9 for type 302; the loops over lstButton and
     * lstSelected run this many times.
     */
    int buttonNum;

    BeiDanInfo game;
    DecimalFormat df = new DecimalFormat("0.00");
    private CustomDialog dialog;
    private int type;
    private Context context;
    private OnChooseFinishListener myChooseFinishListener;

    /**
     * Notified after OK has written the selection back and updated the adapter, and before the
     * dialog is dismissed.
     */
    public interface OnChooseFinishListener {
        void getSelected();
    }

    public BeiDanDialog(Context context) {
        this.context = context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Precondition: game.selectedList holds at least as many entries as the type has buttons (25
     * for 303, 9 for 302), since initDialog reads lstSelected by index. Each call builds and shows
     * a new dialog.
     */
    public void setData(int type, BeiDanInfo game) {
        lstButton.clear();
        lstSelected.clear();
        this.type = type;
        this.game = game;
        // addAll copies the entries, so toggling changes lstSelected only and game.selectedList
        // stays as it was unless OK replaces it. Example: selectedList[0] is false, the user taps
        // option 0 and then Cancel, and the game still holds false.
        lstSelected.addAll(game.selectedList);
        initDialog();
    }

    private void initDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_beidan, null);
        dialog = new CustomDialog(context, view, 9);
        TextView tvHost = (TextView) view.findViewById(R.id.tv_hostName);
        TextView tvGuest = (TextView) view.findViewById(R.id.tv_guestName);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);//取消
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);//确定
        tvHost.setText(game.hostTeam);
        tvGuest.setText(game.guestTeam);
        // 303: score, 302: half/full time
        if (type == 303) {
            // initBiFen and initBqc must run before the loops below, since they are what fill
            // lstButton.
            initBiFen(view);
            buttonNum = 25;
        } else if (type == 302) {
            initBqc(view);
            buttonNum = 9;
        }

        // Restores each button's highlighted state from the copied selection before any click
        // happens.
        for (int i = 0; i < buttonNum; i++) {
            lstButton.get(i).setSelected(lstSelected.get(i));
        }

        for (int i = 0; i < buttonNum; i++) {
            // Copied into a final local so each listener keeps its own index; a click flips the
            // view and stores the new state at that index.
            final int finalI = i;
            lstButton.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setSelected(!view.isSelected());
                    lstSelected.set(finalI, view.isSelected());
                }
            });
            lstButton.get(i).setSelected(lstSelected.get(i));
        }

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dialog is set to null after dismiss, so with this guard a second tap after
                // closing does nothing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    // Only OK hands back the edited list, as a copy so that reopening the dialog
                    // cannot clear it.
                    game.selectedList = new ArrayList<>(lstSelected);
                    // The selection is assigned to the game first, so the adapter call and the
                    // listener both see the new list.
                    BeiDanAdapter.addSelectedValue(type, game);
                    if (myChooseFinishListener != null) {
                        myChooseFinishListener.getSelected();
                    }
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });

        dialog.show();
    }

    /**
     * Reveals the type-302 section and registers its nine buttons and nine labels in matching
     * order; that order defines what each selectedList index and bqcSpArr index means.
     */
    private void initBqc(View view) {
        ArrayList<TextView> lstTvBtn = new ArrayList<>();
        // Precondition: if bqcSpArr is not empty it must have at least nine entries that parse as
        // doubles, or parseDouble or the array index throws.
        String[] sp = game.bqcSpArr;
        LinearLayout llBqc = (LinearLayout) view.findViewById(R.id.layout_bqc);
        llBqc.setVisibility(View.VISIBLE);
        lstButton.add(view.findViewById(R.id.ss_linear));
        lstButton.add(view.findViewById(R.id.sp_linear));
        lstButton.add(view.findViewById(R.id.sf_linear));
        lstButton.add(view.findViewById(R.id.ps_linear));
        lstButton.add(view.findViewById(R.id.pp_linear));
        lstButton.add(view.findViewById(R.id.pf_linear));
        lstButton.add(view.findViewById(R.id.fs_linear));
        lstButton.add(view.findViewById(R.id.fp_linear));
        lstButton.add(view.findViewById(R.id.ff_linear));

        lstTvBtn.add((TextView) view.findViewById(R.id.tv_ss));
        lstTvBtn.add((TextView) view.findViewById(R.id.tv_sp));
        lstTvBtn.add((TextView) view.findViewById(R.id.tv_sf));
        lstTvBtn.add((TextView) view.findViewById(R.id.tv_ps));
        lstTvBtn.add((TextView) view.findViewById(R.id.tv_pp));
        lstTvBtn.add((TextView) view.findViewById(R.id.tv_pf));
        lstTvBtn.add((TextView) view.findViewById(R.id.tv_fs));
        lstTvBtn.add((TextView) view.findViewById(R.id.tv_fp));
        lstTvBtn.add((TextView) view.findViewById(R.id.tv_ff));

        TextView tvBqc = (TextView) view.findViewById(R.id.tv_tag_bqc);
        tvBqc.setVisibility(View.GONE);
        int len = lstTvBtn.size();
        for (int i = 0; i < len; i++) {
            // Every label starts at "0"; a value from the array replaces it only when it parses as
            // non-zero. Example: "3.25" is shown as is, while "0.00" parses to 0 and the label
            // stays "0". An empty array leaves all nine at "0".
            lstTvBtn.get(i).setText("0");
        }
        if (sp.length > 0) {
            for (int i = 0; i < len; i++) {
                if (Double.parseDouble(sp[i]) != 0) {
                    lstTvBtn.get(i).setText(sp[i]);
                }

            }
        }
    }

    /**
     * Same scheme as initBqc for type 303: shows the score section and registers 25 buttons and 25
     * labels, in three groups of 10, 5 and 10, in the same order as bfSpArr and selectedList.
     */
    private void initBiFen(View view) {
        ArrayList<TextView> lstTvBtn = new ArrayList<>();
        String[] sp = game.bfSpArr;
        LinearLayout llBf = (LinearLayout) view.findViewById(R.id.layout_bf);
        llBf.setVisibility(View.VISIBLE);
        lstButton.add(view.findViewById(R.id.ll_1_0));
        lstButton.add(view.findViewById(R.id.ll_2_0));
        lstButton.add(view.findViewById(R.id.ll_2_1));
        lstButton.add(view.findViewById(R.id.ll_3_0));
        lstButton.add(view.findViewById(R.id.ll_3_1));
        lstButton.add(view.findViewById(R.id.ll_3_2));
        lstButton.add(view.findViewById(R.id.ll_4_0));
        lstButton.add(view.findViewById(R.id.ll_4_1));
        lstButton.add(view.findViewById(R.id.ll_4_2));
        lstButton.add(view.findViewById(R.id.ll_shengqita));

        lstButton.add(view.findViewById(R.id.lingling_linear));
        lstButton.add(view.findViewById(R.id.yiyi_linear));
        lstButton.add(view.findViewById(R.id.erer_linear));
        lstButton.add(view.findViewById(R.id.sansan_linear));
        lstButton.add(view.findViewById(R.id.pingqita_linear));

        lstButton.add(view.findViewById(R.id.lingyi_linear));
        lstButton.add(view.findViewById(R.id.linger_linear));
        lstButton.add(view.findViewById(R.id.yier_linear));
        lstButton.add(view.findViewById(R.id.lingsan_linear));
        lstButton.add(view.findViewById(R.id.yisan_linear));
        lstButton.add(view.findViewById(R.id.ersan_linear));
        lstButton.add(view.findViewById(R.id.lingsi_linear));
        lstButton.add(view.findViewById(R.id.yisi_linear));
        lstButton.add(view.findViewById(R.id.ersi_linear));
        lstButton.add(view.findViewById(R.id.fuqita_linear));

        lstTvBtn.add((TextView) view.findViewById(R.id.tv_1_0));
        lstTvBtn.add((TextView) view.findViewById(R.id.tv_2_0));
        lstTvBtn.add((TextView) view.findViewById(R.id.tv_2_1));
        lstTvBtn.add((TextView) view.findViewById(R.id.tv_3_0));
        lstTvBtn.add((TextView) view.findViewById(R.id.tv_3_1));
        lstTvBtn.add((TextView) view.findViewById(R.id.tv_3_2));
        lstTvBtn.add((TextView) view.findViewById(R.id.tv_4_0));
        lstTvBtn.add((TextView) view.findViewById(R.id.tv_4_1));
        lstTvBtn.add((TextView) view.findViewById(R.id.tv_4_2));
        lstTvBtn.add((TextView) view.findViewById(R.id.sqt));

        lstTvBtn.add((TextView) view.findViewById(R.id.lingling));
        lstTvBtn.add((TextView) view.findViewById(R.id.yiyi));
        lstTvBtn.add((TextView) view.findViewById(R.id.erer));
        lstTvBtn.add((TextView) view.findViewById(R.id.sansan));
        lstTvBtn.add((TextView) view.findViewById(R.id.pqt));

        lstTvBtn.add((TextView) view.findViewById(R.id.lingyi));
        lstTvBtn.add((TextView) view.findViewById(R.id.linger));
        lstTvBtn.add((TextView) view.findViewById(R.id.yier));
        lstTvBtn.add((TextView) view.findViewById(R.id.lingsan));
        lstTvBtn.add((TextView) view.findViewById(R.id.yisan));
        lstTvBtn.add((TextView) view.findViewById(R.id.ersan));
        lstTvBtn.add((TextView) view.findViewById(R.id.lingsi));
        lstTvBtn.add((TextView) view.findViewById(R.id.yisi));
        lstTvBtn.add((TextView) view.findViewById(R.id.ersi));
        lstTvBtn.add((TextView) view.findViewById(R.id.fqt));

        int tSize = lstTvBtn.size();
        for (int i = 0; i < tSize; i++) {
            lstTvBtn.get(i).setText("0");
        }

        // If bfSpArr is not empty it needs at least 25 parseable entries; as in initBqc, zero
        // values keep the default "0".
        if (sp.length > 0) {
            for (int i = 0; i < tSize; i++) {
                if (Double.parseDouble(sp[i]) != 0) {
                    lstTvBtn.get(i).setText(sp[i]);
                }
            }
        }
    }

    /**
     * Read only when OK is tapped; null means no callback is made.
     */
    public void setOnChooseFinishListener(OnChooseFinishListener onCFListener) {
        this.myChooseFinishListener = onCFListener;
    }
}
