/*
 * Shared base for the 竞彩 bet confirmation screens. DrawPassType edits passSelectList directly when
 * pass buttons are clicked. Subclasses then call getCanChoseDan to limit bankers and
 * changeBottomValue to recount. changeBottomValue gets the bet count from the subclass's
 * getPieceCount, which feeds per-match arrays into countBets. countBets also leaves the odds range
 * in minJiangjin and maxJiangjin for the prize text. putGoumaiData finally packs the plan into an
 * intent once the agreement, a pass type and at least one bet are present.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.caipiao.MannerUtils;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.drawlayout.DrawPassType;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.pelrorex.rainbow.wanfa.GoumaiData;
import com.yuanyuan.commons.widget.NoScrollListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 竞彩投注确认(足球、篮球)的共用部分：过关方式的按钮和显示、能设的胆数、倍数、注数金额和预计奖金、
 * 购买前的检查。子类给出最多串几关、能否单关和注数算法，在initData里注册EventBus，这里在onDestroy注销。
 */
public abstract class JCEnsure extends ToolBarActivity {
    NoScrollListView lv_match;
    TextView tv_pass_type;
    TextView tv_bixuan;
    ImageView iv_allow_down;
    FrameLayout pass_view_layout;
    LinearLayout free_pass_layout;
    LinearLayout zuhe_pass_layout;
    EditText et_beishu;
    TextView tv_zhu_nun;
    TextView tv_award_range;
    CheckBox cb_jm_agreement;

    /**
     * Play type code, passed on unchanged in putGoumaiData as "wanFaType".
     */
    int wanFaType;
    /**
     * Count of selected matches; it caps getMaxChuanNun and, in getCanChoseDan, rules out bankers
     * when a pass covers every match.
     */
    int gameSelectedSize = 0;
    /**
     * Odds products for one unit, written by countBets; changeBottomValue scales them by 2 yuan
     * and the multiple.
     */
    double minJiangjin = 0;
    double maxJiangjin = 0;
    /**
     * Formatted top prize from the last changeBottomValue with bets, sent on to submission.
     */
    String maxPrize;
    long zhuCount = 0;
    /**
     * Taken as 1 when the multiple box is empty.
     */
    int multiple = 1;
    long totalMoney = 0;

    /**
     * Holds "单关" or "N串M" strings. The same object is given to DrawPassType and adapters, which
     * change it in place.
     */
    ArrayList<String> passSelectList = new ArrayList<>();
    /**
     * For "N串M" the sizes of the sub-combinations inside each group of N matches.
     */
    HashMap<String, int[]> mannerCalcuMap = MannerUtils.getJCMannerCalculation();

    /**
     * The longest pass the selected matches allow, never more than gameSelectedSize.
     */
    abstract int getMaxChuanNun();

    /**
     * Whether 单关 is offered for the selected matches.
     */
    abstract boolean canSingle();

    /**
     * The bets of the chosen passes; also sets minJiangjin and maxJiangjin.
     */
    abstract long getPieceCount();

    /**
     * Counts the bets of every chosen pass over the selected matches, given each match's options
     * picked, least and best odds and whether it is a banker. A pass over N matches is one ticket
     * per group of N holding all bankers; inside a group each sub-combination of the pass's sizes
     * gives the product of the picks per match. The least prize is the cheapest single
     * combination, the most is every combination winning at its best odds.
     */
    long countBets(int[] picks, double[] low, double[] high, boolean[] dan) {
        // Bankers (dan) must be in every ticket; the others (tuo) fill the remaining places.
        List<Integer> danIdx = new ArrayList<>();
        List<Integer> tuoIdx = new ArrayList<>();
        for (int i = 0; i < picks.length; i++) {
            (dan[i] ? danIdx : tuoIdx).add(i);
        }
        long zhushu = 0;
        // Starts at the largest double so any real combination lowers it; left unused when no bet
        // is found.
        double min = Double.MAX_VALUE;
        // Reset on every call so repeated recounts do not add up.
        maxJiangjin = 0;
        for (String pass : passSelectList) {
            boolean single = "单关".equals(pass);
            // The number before 串 is the matches per ticket: "3串4" gives n = 3.
            int n = single ? 1 : Integer.parseInt(pass.split("串")[0]);
            int[] sizes = single ? new int[]{1} : mannerCalcuMap.get(pass);
            // When there are more bankers than n, k is negative and combine returns nothing, so
            // that pass adds no bets.
            for (List<Integer> group : combine(tuoIdx, n - danIdx.size())) {
                // Each combination is a fresh list, so adding the bankers to it does not touch
                // tuoIdx.
                group.addAll(danIdx);
                // If the map gives {2} for a pass, picks {2,1,3} with no bankers give pairs 2*1 +
                // 2*3 + 1*3 = 11 bets; for 单关 the same picks give 2 + 1 + 3 = 6.
                for (int size : sizes) {
                    for (List<Integer> bet : combine(group, size)) {
                        long count = 1;
                        double lowest = 1;
                        double highest = 1;
                        for (int i : bet) {
                            // Bets multiply across the matches of a combination, and so do the
                            // odds of the lowest and highest outcomes.
                            count *= picks[i];
                            lowest *= low[i];
                            highest *= high[i];
                        }
                        zhushu += count;
                        min = Math.min(min, lowest);
                        maxJiangjin += highest;
                    }
                }
            }
        }
        // With no bets the minimum stays 0 rather than Double.MAX_VALUE.
        minJiangjin = zhushu == 0 ? 0 : min;
        return zhushu;
    }

    /**
     * list里取k个的所有组合，k为0时是一个空组合
     */
    private static List<List<Integer>> combine(List<Integer> list, int k) {
        // Builds combinations in index order. For [a,b,c] and k = 2: i = 1 gives [a,b]; i = 2
        // takes each of [a] and [b] from the prefix and gives [a,c] and [b,c].
        List<List<Integer>> result = new ArrayList<>();
        if (k == 0) {
            result.add(new ArrayList<Integer>());
        }
        // i starts at k - 1 so the prefix before i can still supply k - 1 items; k larger than the
        // list yields an empty result.
        for (int i = k - 1; k > 0 && i < list.size(); i++) {
            for (List<Integer> rest : combine(list.subList(0, i), k - 1)) {
                rest.add(list.get(i));
                result.add(rest);
            }
        }
        return result;
    }

    void initPassLayout() {
        int maxNum = getMaxChuanNun();
        // DrawPassType receives passSelectList itself and the event type it posts when a pass
        // button is clicked.
        DrawPassType drawPassType = new DrawPassType(this, RefreshEvent.JC_ENSURE_CHAGE_VALUE_BY_CLICK_PASS, maxNum, passSelectList);
        drawPassType.addFreePassBtn(free_pass_layout, canSingle());
        // N串M buttons are only offered when a pass can span more than two matches.
        if (maxNum > 2) {
            findViewById(R.id.line).setVisibility(View.VISIBLE);
            drawPassType.addZuHePassBtn(zuhe_pass_layout);
        } else {
            findViewById(R.id.line).setVisibility(View.INVISIBLE);
            // When the limit drops to 2 or fewer, old N串M buttons are removed.
            zuhe_pass_layout.removeAllViews();
        }
    }

    void closePassLayout() {
        iv_allow_down.setSelected(false);
        pass_view_layout.setVisibility(View.GONE);
        // Puts the pass text back in place of the "收起" label shown while the panel is open.
        setPassTypeValue();
    }

    void setPassTypeValue() {
        if (passSelectList.size() == 0) {
            // With no pass chosen, the prompt and the "required" mark are shown.
            tv_pass_type.setText(R.string.touzhufangshi);
            tv_bixuan.setVisibility(View.VISIBLE);
        } else {
            tv_pass_type.setText(TextUtils.join(",", passSelectList));
            tv_bixuan.setVisibility(View.GONE);
        }
    }

    /**
     * Bankers need every chosen pass to be "N串1"; up to N - 1 of the smallest N, and none when
     * that N covers every selected match.
     */
    int getCanChoseDan() {
        // Sentinel above any real pass length; it is never returned, because an empty list gives 0
        // first.
        int minDan = 1000;
        for (String pass : passSelectList) {
            if (!pass.endsWith("串1")) {
                return 0;
            }
            minDan = Math.min(minDan, Integer.parseInt(pass.split("串")[0]) - 1);
        }
        // Passes "3串1" and "4串1" over 5 matches allow min(2, 3) = 2 bankers; "3串1" over 3 matches
        // allows 0; any "单关" or "N串M" (M not 1) returns 0 in the loop.
        return passSelectList.size() == 0 || minDan + 1 == gameSelectedSize ? 0 : minDan;
    }

    /**
     * 倍数加减1，最少1倍
     */
    void stepBeishu(int step) {
        // An empty box counts as 0, so "+" gives 1. A "-" that would go below 1 is ignored and the
        // text stays unchanged.
        int beishu = TextUtils.isEmpty(et_beishu.getText()) ? 0 : Integer.parseInt(et_beishu.getText().toString());
        if (beishu + step >= 1) {
            et_beishu.setText("" + (beishu + step));
        }
    }

    /**
     * 计算注数、金额和预计奖金; with multipleOnly the bet count is kept.
     */
    public void changeBottomValue(boolean multipleOnly) {
        // When only the multiple changed, the last bet count and odds range are reused.
        if (!multipleOnly) {
            zhuCount = getPieceCount();
        }
        multiple = TextUtils.isEmpty(et_beishu.getText()) ? 1 : Integer.parseInt(et_beishu.getText().toString());
        // Each bet costs 2 yuan: 6 bets at multiple 3 cost 36.
        totalMoney = zhuCount * 2 * multiple;
        tv_zhu_nun.setText("共" + zhuCount + "注 " + totalMoney + "元");
        if (zhuCount == 0) {
            tv_award_range.setText("预计奖金:0.00~0.00");
        } else {
            // A ticket pays its odds product times 2 yuan times the multiple.
            DecimalFormat df = new DecimalFormat("0.00");
            // Example: maxJiangjin 5.2 at multiple 3 gives "31.20".
            maxPrize = df.format(maxJiangjin * 2 * multiple);
            tv_award_range.setText("预计奖金:" + df.format(minJiangjin * 2 * multiple) + "~" + maxPrize);
        }
    }

    /**
     * Puts the play type and the plan (GoumaiData) into the intent; false, after saying what is
     * missing, without the agreement, a pass type or a bet.
     */
    boolean putGoumaiData(Intent intent, int caipiaoId) {
        // The checks run in this order, so only the first thing missing is reported.
        if (!cb_jm_agreement.isChecked()) {
            showToast(R.string.agree_yonghuxieyi);
            return false;
        }
        if (passSelectList.size() == 0) {
            showToast("请选择投注方式");
            return false;
        }
        if (zhuCount == 0) {
            showToast("至少选择1场比赛");
            return false;
        }
        GoumaiData goucaiData = new GoumaiData();
        goucaiData.setBeishu(multiple);
        goucaiData.setTotalZhushu(zhuCount);
        goucaiData.setGameSize(gameSelectedSize);
        goucaiData.setGuoGuanStr(TextUtils.join(",", passSelectList));
        goucaiData.setCaipiaoId(caipiaoId);
        goucaiData.setAllMoney(totalMoney);
        // The intent carries the play type and the plan under these keys.
        intent.putExtra("wanFaType", wanFaType);
        intent.putExtra("goumaidata", goucaiData);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subclasses register in initData, so this unregisters what they registered.
        EventBus.getDefault().unregister(this);
    }
}
