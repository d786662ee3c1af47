/*
 * Bets on Jingcai football from the launcher through the home tab, covering outcome picks, the
 * spread dialog, the basket's pass types and bankers, prize optimisation and the paid orders.
 * `openFootball` brings each test to the match list with a chosen play, waiting for its list to
 * reload. `matches` reads the app's shared match list, so the tests can find matches by their data
 * and check the picks the screens store. Bet counts and totals are checked as the screens show
 * them and again in the order the server received.
 */
package com.pelrorex.rainbow.football;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.AppTestBase;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.JCFootBall;
import com.pelrorex.rainbow.activity.JCFootballEnsure;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.activity.PrizeYouHua;
import com.pelrorex.rainbow.activity.ProgrammeSubmit;
import com.pelrorex.rainbow.bean.HeMaiDetailInfo;
import com.pelrorex.rainbow.bean.JCFootballInfo;
import com.pelrorex.rainbow.bean.PrizeYouHuaData;
import com.pelrorex.rainbow.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jingcai football from the home tab: picking matches, the basket and prize optimisation, down to the stand-in's order. */
public class FootballTest extends AppTestBase {

    /** Main's home tab, its 竞彩足球 entry, then the play type chosen from the title's list. */
    private static JCFootBall openFootball(int wanfaType) throws Exception {
        // Each test starts as a new user with 1000 topped up, so payment can go through.
        loginNewUser();
        topUp(1000);
        Main main = startFromLauncher();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("tab0") != null
                && main.getSupportFragmentManager().findFragmentByTag("tab0").getView() != null);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
        home.getView().findViewById(R.id.ll_jczq).performClick();
        JCFootBall jc = next(main, JCFootBall.class);
        await(() -> matches().size() >= 3);
        jc.findViewById(R.id.tv_title).performClick();
        // The title opens a popup whose content is a RadioGroup; `wanfaType` is the id of the
        // radio button for the wanted play.
        RadioGroup plays = (RadioGroup) shadowOf(app()).getLatestPopupWindow().getContentView();
        if (plays.getCheckedRadioButtonId() != wanfaType) {
            // The current first match is kept so the wait below can tell, by identity, that a
            // fresh list has arrived.
            JCFootballInfo before = matches().get(0);
            // A tap, as the user chooses: RadioGroup.check reports the old play and then the new one twice, three reloads that race.
            plays.findViewById(wanfaType).performClick();
            await(() -> matches().size() >= 3 && matches().get(0) != before);
        }
        return jc;
    }

    /**
     * Flattens the per-day entries into one list in display order, so index i is the match on row
     * i.
     */
    private static List<JCFootballInfo> matches() {
        List<JCFootballInfo> all = new ArrayList<>();
        for (JCFootballInfo day : AppApplication.getInstance().getLstGuoGuan()) {
            all.addAll(day.matchInfo);
        }
        return all;
    }

    @Test
    public void betOnFootball() throws Exception {
        JCFootBall jc = openFootball(98);
        int plusOne = 0;
        while (!"1".equals(matches().get(plusOne).getConcedeNum())) plusOne++;
        assertEquals("+1", ((TextView) matchRow(jc, plusOne).findViewById(R.id.rang_textView)).getText().toString());
        // Match 0 gets two outcomes, match 1 one, and match 2 one through its spread dialog.
        matchRow(jc, 0).findViewById(R.id.one_textView).performClick();
        matchRow(jc, 0).findViewById(R.id.four_textView).performClick();
        matchRow(jc, 1).findViewById(R.id.two_textView).performClick();
        matchRow(jc, 2).findViewById(R.id.tv_spread).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ln1).performClick();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals("已选  3  场", text(jc, R.id.tv_selected_nun));

        jc.findViewById(R.id.btn_ensure).performClick();
        JCFootballEnsure ensure = next(jc, JCFootballEnsure.class);
        assertEquals("3串1", text(ensure, R.id.tv_pass_type));
        // With 3串1 there are 2 × 1 × 1 = 2 bets, 4 元.
        assertEquals("共2注 4元", text(ensure, R.id.tv_zhu_nun));
        ensure.findViewById(R.id.cb_jm_agreement).performClick();
        ensure.findViewById(R.id.ll_selec_pass_type).performClick();
        // 3串1 starts selected, so this tap clears it and leaves no pass type, which confirming
        // then refuses.
        passButton(ensure, "3串1").performClick();
        ensure.findViewById(R.id.btn_ensure).performClick();
        assertEquals("请选择投注方式", ShadowToast.getTextOfLatestToast());

        passButton(ensure, "3串1").performClick();
        passButton(ensure, "2串1").performClick();
        ensure.findViewById(R.id.view_cancel).performClick();
        assertEquals("3串1,2串1", text(ensure, R.id.tv_pass_type));
        // 3串1 gives 2 bets; 2串1 gives pairs (0,1) 2, (0,2) 2 and (1,2) 1, so 7 bets, 14 元.
        assertEquals("共7注 14元", text(ensure, R.id.tv_zhu_nun));
        ListView basket = (ListView) ensure.findViewById(R.id.lv_match);
        // Match 0 as banker keeps only combinations that include it: 2 + 2 pairs plus 2 triples, 6
        // bets.
        basket.getAdapter().getView(0, null, basket).findViewById(R.id.btn_dan).performClick();
        // The multiple opens at 1: one "+" doubles the stake.
        ensure.findViewById(R.id.tv_beishu_add).performClick();
        // 6 bets × 2 元 × multiple 2 = 24 元.
        assertEquals("共6注 24元", text(ensure, R.id.tv_zhu_nun));

        ensure.findViewById(R.id.btn_ensure).performClick();
        HeMaiDetailInfo.SchemeDataBean order = paidOrder(next(ensure, ProgrammeSubmit.class));
        assertEquals(24, (int) order.money);
        assertEquals("2", order.multiple);
        String[] tickets = order.hmfaContent.split("//");
        assertEquals(3, tickets.length);
        assertTrue(tickets[0], tickets[0].startsWith(matches().get(0).getAgainstId() + ",") && tickets[0].endsWith(",1"));
        assertTrue(tickets[2], tickets[2].startsWith(matches().get(2).getAgainstId() + ",") && tickets[2].endsWith(",0"));
        // One entry per chosen match goes with the order.
        assertEquals(3, order.againstVOList.size());
    }

    @Test
    public void prizeOptimisation() throws Exception {
        // Two bets, one per outcome of match 0, each with match 1.
        JCFootBall jc = openFootball(100);
        matchRow(jc, 0).findViewById(R.id.sheng_textView).performClick();
        matchRow(jc, 0).findViewById(R.id.ping_textView).performClick();
        matchRow(jc, 1).findViewById(R.id.sheng_textView).performClick();
        jc.findViewById(R.id.btn_ensure).performClick();
        JCFootballEnsure ensure = next(jc, JCFootballEnsure.class);
        assertEquals("共2注 4元", text(ensure, R.id.tv_zhu_nun));
        ensure.findViewById(R.id.cb_jm_agreement).performClick();
        ensure.findViewById(R.id.tv_youhua).performClick();
        PrizeYouHua youHua = next(ensure, PrizeYouHua.class);

        // Even split of the 10-fold plan (40 元 = 20 bets), rows by bets: the long-shot gets fewer.
        ListAdapter rows = ((ListView) youHua.findViewById(R.id.listview)).getAdapter();
        // One row per bet combination, two in all.
        assertEquals(2, rows.getCount());
        PrizeYouHuaData favourite = (PrizeYouHuaData) rows.getItem(0);
        PrizeYouHuaData longShot = (PrizeYouHuaData) rows.getItem(1);
        assertTrue(favourite.getPrize() < longShot.getPrize());
        // 40 元 at 2 元 a bet is 20 bets to share.
        assertEquals(20, favourite.getZhuNum() + longShot.getZhuNum());
        assertEquals("总金额:40元", text(youHua, R.id.tv_total_money));

        // Long-shot: the favourite just covers the plan, the rest goes to the long-shot.
        ((RadioGroup) youHua.findViewById(R.id.radioGroup)).check(R.id.rb_boleng);
        rows = ((ListView) youHua.findViewById(R.id.listview)).getAdapter();
        // The fewest favourite bets whose return reaches the 40 元 plan; for example a prize of 3.2
        // gives ceil(12.5) = 13, leaving 7 for the long-shot.
        int favouriteBets = (int) Math.ceil(40 / favourite.getPrize());
        assertEquals(favouriteBets, favourite.getZhuNum());
        assertEquals(20 - favouriteBets, longShot.getZhuNum());

        // A bet typed into a row raises the plan.
        ListView list = (ListView) youHua.findViewById(R.id.listview);
        // Rows are ordered by bets, so the long-shot's position depends on the split just made.
        int at = rows.getItem(0) == longShot ? 0 : 1;
        ((EditText) rows.getView(at, null, list).findViewById(R.id.et_zhushu)).setText(String.valueOf(longShot.getZhuNum() + 1));
        // One extra bet makes 21 × 2 元 = 42 元.
        await(() -> "总金额:42元".equals(text(youHua, R.id.tv_total_money)));
        // A large multiple: the total passes the int range and stays right.
        EditText multiple = (EditText) youHua.findViewById(R.id.et_beishu);
        multiple.setText("99999999");
        // 21 × 2 × 99999999 = 4199999958, above the int maximum 2147483647.
        assertEquals("总金额:4199999958元", text(youHua, R.id.tv_total_money));
        // Cleared again; the order below is 42 元, the same as with a multiple of 1.
        multiple.setText("");

        youHua.findViewById(R.id.btn_ensure).performClick();
        HeMaiDetailInfo.SchemeDataBean order = paidOrder(next(youHua, ProgrammeSubmit.class));
        assertEquals(42, (int) order.money);
        String split = order.hmfaContent.substring(order.hmfaContent.indexOf('@') + 1);
        // Each row in the content after '@' carries its bets followed by its money, bets × 2.
        assertTrue(split, split.contains("^" + favourite.getZhuNum() + "^" + favourite.getZhuNum() * 2 + "^"));
        assertTrue(split, split.contains("^" + longShot.getZhuNum() + "^" + longShot.getZhuNum() * 2 + "^"));
    }

    /**
     * One match goes to the basket only if it is open for single bets; the basket offers no single
     * pass when a match is not, counts "N串M" as its sub-combinations, keeps it out of prize
     * optimisation, and drops a pass that no longer fits when a match is deleted.
     */
    @Test
    public void basketRules() throws Exception {
        JCFootBall jc = openFootball(100);
        List<JCFootballInfo> all = matches();
        int closed = -1, open = -1;
        for (int i = 0; i < all.size(); i++) {
            // The first match with no single-bet odds and the first with them; both must exist, or
            // a -1 index fails the taps below.
            if (all.get(i).singleSpfSp.isEmpty() && closed < 0) closed = i;
            if (!all.get(i).singleSpfSp.isEmpty() && open < 0) open = i;
        }
        matchRow(jc, closed).findViewById(R.id.sheng_textView).performClick();
        jc.findViewById(R.id.btn_ensure).performClick();
        // A single match that is closed for single bets is refused, and no activity starts.
        assertEquals("请至少选择2场比赛", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(jc).getNextStartedActivity());

        matchRow(jc, open).findViewById(R.id.sheng_textView).performClick();
        int third = 0;
        while (third == closed || third == open) third++;
        matchRow(jc, third).findViewById(R.id.fu_textView).performClick();
        jc.findViewById(R.id.btn_ensure).performClick();
        JCFootballEnsure ensure = next(jc, JCFootballEnsure.class);
        ensure.findViewById(R.id.cb_jm_agreement).performClick();
        // `passButton` finds no 单关 button because a match in the basket is closed for single bets.
        assertEquals(null, passButton(ensure, "单关"));
        passButton(ensure, "3串1").performClick();
        // 3串1 starts selected, so its tap clears it; 3串4 alone is three pairs plus one triple, 4
        // bets at one pick each, 8 元.
        passButton(ensure, "3串4").performClick();
        assertEquals("共4注 8元", text(ensure, R.id.tv_zhu_nun));
        ensure.findViewById(R.id.tv_youhua).performClick();
        assertEquals("奖金优化只支持单关和N串1", ShadowToast.getTextOfLatestToast());

        ListView basket = (ListView) ensure.findViewById(R.id.lv_match);
        // Basket rows are in match order, so the closed match's row is its rank among the three
        // indexes.
        int at = closed < Math.min(open, third) ? 0 : closed > Math.max(open, third) ? 2 : 1;
        basket.getAdapter().getView(at, null, basket).findViewById(R.id.iv_delete).performClick();
        // Two matches cannot make 3串4, so the pass type is cleared and nothing is bet.
        assertEquals("投注方式", text(ensure, R.id.tv_pass_type));
        assertEquals("共0注 0元", text(ensure, R.id.tv_zhu_nun));
        assertFalse(all.get(closed).hasSelected());
    }

    /** The options dialog of a match keeps its picks when opened again, and Cancel drops new taps. */
    @Test
    public void reopenedDialogKeepsPicks() throws Exception {
        JCFootBall jc = openFootball(97);
        View match = matchRow(jc, 0);
        match.findViewById(R.id.tv_spread).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ss_linear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The row's tap guard counts wall-clock time: a tap within half a second would not open the dialog again.
        Thread.sleep(600);
        match.findViewById(R.id.tv_spread).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.findViewById(R.id.ss_linear).isSelected());
        again.findViewById(R.id.pp_linear).performClick();
        again.findViewById(R.id.tv_cancle).performClick();
        // Only the first pick stays; the cancelled tap left no mark in the selection.
        assertEquals(1, matches().get(0).getSelectedNum());
        assertFalse(matches().get(0).selectedList.get(4));
    }
}
