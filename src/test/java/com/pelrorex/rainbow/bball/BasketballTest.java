/*
 * Drives the 竞彩篮球 flow the way a user would. openBasketball logs a new user in, tops them up, taps
 * the home tab's entry and waits for the match list. The tests then pick outcomes on list rows and
 * check the pass type and the bet and money line on JCBasketBallEnsure. Finally they read back the
 * order that reached the server. matches() flattens the app's shared basketball data, so its
 * indices are the same numbers the tests pass to matchRow. Picks made in one activity show up in
 * the next through that shared data.
 */
package com.pelrorex.rainbow.bball;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.AppTestBase;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.JCBasketBallEnsure;
import com.pelrorex.rainbow.activity.JCBasketball;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.activity.ProgrammeSubmit;
import com.pelrorex.rainbow.bean.HeMaiDetailInfo;
import com.pelrorex.rainbow.bean.JCBasketballInfo;
import com.pelrorex.rainbow.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jingcai basketball from the home tab: picking outcomes, the basket, and the stand-in's order. */
public class BasketballTest extends AppTestBase {

    /** Main's home tab, its 竞彩篮球 entry; the list comes from the stand-in. */
    static JCBasketball openBasketball() throws Exception {
        loginNewUser();
        topUp(1000);
        Main main = startFromLauncher();
        // The fragment tagged tab0 is null until Main has attached it, and its view is null until
        // it is created, so both are awaited before the click.
        await(() -> home(main) != null && home(main).getView() != null);
        click(home(main).getView().findViewById(R.id.ll_jclq));
        JCBasketball jc = next(main, JCBasketball.class);
        // The tests tap rows 0 to 2 at least, so the shared list must hold three matches before
        // any row is used.
        await(() -> matches().size() >= 3);
        return jc;
    }

    static HomeFragment home(Main main) {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
    }

    static List<JCBasketballInfo> matches() {
        // Each day entry carries its own matchInfo list, and they are joined in day order, so
        // index 0 is the first match of the first day.
        List<JCBasketballInfo> all = new ArrayList<>();
        for (JCBasketballInfo day : AppApplication.getInstance().getLstBasketball()) {
            all.addAll(day.matchInfo);
        }
        return all;
    }

    /** Opens a row's option dialog (the row ignores a second tap within half a second). */
    static Dialog options(View row) throws InterruptedException {
        // The wait is paid before every tap, even on a row not touched before.
        Thread.sleep(510);
        click(row.findViewById(R.id.tv_spread));
        return ShadowDialog.getLatestDialog();
    }

    private static void choosePlay(JCBasketball jc, int wanfaType) {
        // Tapping the title opens the play popup, and wanfaType is the id of the option to press
        // in it; passing 200 turns the title into 竞彩篮球-胜负.
        click(jc.findViewById(R.id.tv_title));
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(wanfaType).performClick();
    }

    @Test
    public void betOnBasketball() throws Exception {
        JCBasketball jc = openBasketball();
        assertEquals("竞彩篮球-混合投注", text(jc, R.id.tv_title));
        // Match 0 gets two picks, a plain win and a handicap guest win. Match 1 gets two from its
        // dialog, 大 and the 1-5 margin, and match 2 gets one. So 3串1 is 2 x 2 x 1 = 4 bets, which
        // is 8 yuan at 2 yuan each.
        click(matchRow(jc, 0).findViewById(R.id.ll_host_win));
        click(matchRow(jc, 0).findViewById(R.id.ll_r_guest_win));
        Dialog dialog = options(matchRow(jc, 1));
        click(dialog.findViewById(R.id.ll_da));
        click(dialog.findViewById(R.id.ll_1_5));
        click(dialog.findViewById(R.id.tv_ok));
        click(matchRow(jc, 2).findViewById(R.id.ll_guest_win));
        assertEquals("已选  3  场", text(jc, R.id.tv_selected_nun));

        click(jc.findViewById(R.id.btn_ensure));
        JCBasketBallEnsure ensure = next(jc, JCBasketBallEnsure.class);
        assertEquals("3串1", text(ensure, R.id.tv_pass_type));
        assertEquals("共4注 8元", text(ensure, R.id.tv_zhu_nun));
        click(ensure.findViewById(R.id.ll_selec_pass_type));
        click(passButton(ensure, "2串1"));
        click(ensure.findViewById(R.id.view_cancel));
        // Adding 2串1 adds the pairs (0,1) = 4, (0,2) = 2 and (1,2) = 2, which makes 12 bets and 24
        // yuan.
        assertEquals("3串1,2串1", text(ensure, R.id.tv_pass_type));
        assertEquals("共12注 24元", text(ensure, R.id.tv_zhu_nun));
        ListView basket = (ListView) ensure.findViewById(R.id.lv_match);
        click(basket.getAdapter().getView(0, null, basket).findViewById(R.id.btn_dan));
        click(ensure.findViewById(R.id.tv_beishu_add));
        // Marking match 0 as 胆 keeps only the pairs that contain it, so 2串1 becomes 4 + 2 = 6.
        // That gives 4 + 6 = 10 bets, and at multiple 2 the cost is 10 x 2 x 2 = 40 yuan.
        assertEquals("共10注 40元", text(ensure, R.id.tv_zhu_nun));

        // 再选一单 then backing out keeps the basket as it was
        click(ensure.findViewById(R.id.tv_add));
        Intent add = shadowOf(ensure).peekNextStartedActivityForResult().intent;
        JCBasketball more = next(ensure, JCBasketball.class);
        assertEquals("已选  3  场", text(more, R.id.tv_selected_nun));
        click(matchRow(more, 3).findViewById(R.id.ll_host_win));
        click(more.findViewById(R.id.imb_left));
        // Backing out sends only a result code with no data. The basket must then drop the new
        // pick on match 3 and keep match 0's 胆.
        shadowOf(ensure).receiveResult(add, shadowOf(more).getResultCode(), null);
        assertFalse(matches().get(3).hasSelected());
        assertTrue(matches().get(0).isSelectedDan);

        click(ensure.findViewById(R.id.cb_jm_agreement));
        click(ensure.findViewById(R.id.btn_ensure));
        HeMaiDetailInfo.SchemeDataBean order = paidOrder(next(ensure, ProgrammeSubmit.class));
        assertEquals(40, (int) order.money);
        assertEquals("2", order.multiple);
        // Tickets are split on //, one per match, in basket order.
        String[] tickets = order.hmfaContent.split("//");
        assertEquals(3, tickets.length);
        // The ticket for match 0, the one marked 胆, ends in 1, while the ticket for match 1 ends
        // in 0.
        assertTrue(tickets[0], tickets[0].startsWith(matches().get(0).matchCode + ",") && tickets[0].endsWith(",1"));
        assertTrue(tickets[1], tickets[1].startsWith(matches().get(1).matchCode + ",") && tickets[1].endsWith(",0"));
    }

    /** A lone match needs a single (单关) on sale; changing play clears picks; the points margin (胜分差) caps passes at 4. */
    @Test
    public void passRules() throws Exception {
        JCBasketball jc = openBasketball();
        choosePlay(jc, 200);
        assertEquals("竞彩篮球-胜负", text(jc, R.id.tv_title));
        int plain = -1, single = -1;
        // single ends as the last index whose first single flag is "0", and plain as the last
        // other index. The test needs at least one match of each kind.
        for (int i = 0; i < matches().size(); i++) {
            if ("0".equals(matches().get(i).singleStatusArr[0])) single = i; else plain = i;
        }
        click(matchRow(jc, plain).findViewById(R.id.ll_host_win));
        click(jc.findViewById(R.id.btn_ensure));
        // A lone match without that flag is refused with a toast and nothing is started.
        assertEquals("请至少选择2场比赛", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(jc).getNextStartedActivity());
        click(jc.findViewById(R.id.iv_clear));
        click(matchRow(jc, single).findViewById(R.id.ll_host_win));
        click(jc.findViewById(R.id.btn_ensure));
        // The activity is built from the recorded intent rather than through next, so jc stays
        // usable afterwards. It is torn down once it has been checked.
        ActivityController<JCBasketBallEnsure> first = Robolectric.buildActivity(JCBasketBallEnsure.class,
                shadowOf(jc).getNextStartedActivity()).setup();
        assertEquals("单关", text(first.get(), R.id.tv_pass_type));
        assertEquals("共1注 2元", text(first.get(), R.id.tv_zhu_nun));
        // One pick at multiple 1 gives both ends of the range as sp x 2. For example, sp 1.85
        // shows 预计奖金:3.70~3.70.
        String prize = String.format("%.2f", Double.parseDouble(matches().get(single).sfSpArr[0]) * 2);
        assertEquals("预计奖金:" + prize + "~" + prize, text(first.get(), R.id.tv_award_range));
        first.pause().stop().destroy();

        choosePlay(jc, 203);
        assertFalse(matches().get(single).hasSelected());
        // Each of the first n rows gets one margin pick.
        int n = Math.min(5, matches().size());
        for (int i = 0; i < n; i++) {
            Dialog dialog = options(matchRow(jc, i));
            click(dialog.findViewById(R.id.ll_6_10));
            click(dialog.findViewById(R.id.tv_ok));
        }
        click(jc.findViewById(R.id.btn_ensure));
        JCBasketBallEnsure ensure = next(jc, JCBasketBallEnsure.class);
        assertEquals("4串1", text(ensure, R.id.tv_pass_type));
        // At the cap of four, five matches make C(5,4) = 5 bets and four make 1. So the 4串1 check
        // needs at least four matches.
        assertEquals(n == 5 ? "共5注 10元" : "共1注 2元", text(ensure, R.id.tv_zhu_nun));
        assertNull(passButton(ensure, "5串1"));
    }
}
