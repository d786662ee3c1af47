/*
 * Covers 胜负彩 / 任选9 and World Cup betting from the home grid through to payment. Tests open a
 * lottery screen from Main's grid, tap option views on adapter-built rows, and check the bet count
 * and price text after each change. buy then walks the confirm screen, ProgrammeSubmit and
 * BuySuccess, and reads back the recorded order fields through the API's buy record. The bet
 * counts asserted here are combinations, worked through at each step. Clicks whose effects are
 * posted to the main looper are followed by idle so the assertions see the settled state.
 */
package com.pelrorex.rainbow.draws;

import android.app.Activity;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrorex.rainbow.AppTestBase;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.BuySuccess;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.activity.ProgrammeSubmit;
import com.pelrorex.rainbow.activity.SFC;
import com.pelrorex.rainbow.activity.SFCEnsure;
import com.pelrorex.rainbow.activity.WorldCup;
import com.pelrorex.rainbow.activity.WorldCupEnsure;
import com.pelrorex.rainbow.caipiao.CaiPiao;
import com.pelrorex.rainbow.caipiao.CaiPiaoFactory;
import com.yuanyuan.pulltorefresh.PullToRefreshGridView;
import com.yuanyuan.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Betting on 胜负彩 / 任选9 and on the World Cup, from the home tab. */
public class SfcWorldCupTest extends AppTestBase {

    static void idle() {
        // Runs every task queued on the paused main looper, so work posted by a click finishes
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of the row the adapter draws for this position. */
    static void tap(AdapterView<?> list, int position, int id) {
        // The row view comes fresh from the adapter and is not the one on screen. A tap therefore
        // works only through listeners that getView attaches, and it changes the adapter's data,
        // not that view.
        list.getAdapter().getView(position, null, list).findViewById(id).performClick();
        idle();
    }

    static CaiPiao lottery(int id) {
        return CaiPiaoFactory.getInstance(app()).getCaiPiaoById(id);
    }

    /** Taps the lottery on the home tab's grid, through "more" when it is not among the common ones. */
    static <T extends Activity> T openFromHome(int id, Class<T> screen) throws Exception {
        Main main = startFromLauncher();
        // Waits until lottery 30001 has an issue before touching the grid, so the grid is not read
        // while the home data is still loading.
        await(() -> lottery(30001).getIssue() != null);
        GridView grid = (GridView) main.findViewById(R.id.gridView);
        // indexOf returns -1 for an id that is not in the grid. In that case the entry with id
        // 33333 is tapped, and the looper is idled so the grid is refilled before id is looked up
        // again.
        if (indexOf(grid, id) < 0) {
            grid.performItemClick(null, indexOf(grid, 33333), 0);
            idle();
        }
        grid.performItemClick(null, indexOf(grid, id), 0);
        return next(main, screen);
    }

    static int indexOf(GridView grid, int id) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((CaiPiao) grid.getAdapter().getItem(i)).getId() == id) return i;
        }
        return -1;
    }

    /** Accepts the agreement, confirms, pays once the channels are in, and returns the order the stand-in recorded. */
    static Map<String, String> buy(Activity ensure) {
        ((CheckBox) ensure.findViewById(R.id.cb_jm_agreement)).setChecked(true);
        click(ensure, R.id.btn_ensure);
        ProgrammeSubmit ps = next(ensure, ProgrammeSubmit.class);
        // Paying before the channel text is filled would act on an empty channel, so this waits
        // for it.
        await(() -> text(ps, R.id.tv_channel).length() > 0);
        click(ps, R.id.tv_ensure);
        // A started activity means the payment went through and ProgrammeSubmit moved on. Only
        // then does next look for BuySuccess.
        await(() -> shadowOf(ps).peekNextStartedActivity() != null);
        next(ps, BuySuccess.class);
        // The first record of the logged-in user's buy history is taken as the order just placed.
        // Its serialNo is the key the server's recorded order fields are looked up by.
        String no = api().getBuyRecord(params(), 0, 0, 10).toBlocking().single().get(0).serialNo;
        return server.orderFields(no);
    }

    @Test
    public void betOnRen9WithABanker() throws Exception {
        loginNewUser();
        topUp(200);
        SFC sfc = openFromHome(30002, SFC.class);
        ListView matches = ((PullToRefreshListView) sfc.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        // 胜负彩 lists 14 matches; the picks below are made by row position among them.
        await(() -> matches.getCount() == 14);
        // 3 and 1 on the first match, one result on the next seven: 8 matches are not enough for 任选9
        tap(matches, 0, R.id.ll_zhu_s);
        tap(matches, 0, R.id.ll_ping);
        for (int i = 1; i < 8; i++) tap(matches, i, R.id.ll_zhu_fu);
        click(sfc, R.id.btn_ensure);
        assertEquals("请至少选择9场比赛投注", ShadowToast.getTextOfLatestToast());
        // 10 matches: C(10,9) picks, the 9 with the first match count twice
        tap(matches, 8, R.id.ll_zhu_s);
        tap(matches, 9, R.id.ll_zhu_s);
        assertEquals("已选19注 共38元", text(sfc, R.id.tv_zhushu));
        click(sfc, R.id.btn_ensure);
        SFCEnsure ensure = next(sfc, SFCEnsure.class);
        assertEquals("已选19注 共38元", text(ensure, R.id.tv_zhu_nun));
        // the first match as banker: it is in every bet, 8 of the other 9 fill it up
        tap((ListView) ensure.findViewById(R.id.lv_match), 0, R.id.tv_dan);
        ((EditText) ensure.findViewById(R.id.et_beishu)).setText("3");
        idle();
        // With match 0 as banker, every bet contains it and 8 of the other 9 fill the rest: 9 × 2
        // = 18 bets. At a multiple of 3 that is 18 × 2元 × 3 = 108元.
        assertEquals("已选18注 共108元", text(ensure, R.id.tv_zhu_nun));
        Map<String, String> order = buy(ensure);
        assertEquals("103", order.get("lotteryId"));
        assertEquals("108", order.get("money"));
        assertEquals("18", order.get("zs"));
        assertEquals("3", order.get("muliptile"));
        assertEquals(lottery(30002).getIssue(), order.get("issue"));
        // The 14 matches are joined with "//" and a match's picks with "/". Match 0 is "3/1" from
        // ll_zhu_s and ll_ping, matches 1–7 are "0" from ll_zhu_fu, matches 8–9 are "3", and the
        // four unpicked matches are "9".
        assertEquals("3/1//0//0//0//0//0//0//0//3//3//9//9//9//9", order.get("chipinNums"));
    }

    @Test
    public void betOnChampionAndRunnerUp() throws Exception {
        loginNewUser();
        topUp(50);
        WorldCup wc = openFromHome(30008, WorldCup.class);
        GridView teams = ((PullToRefreshGridView) wc.findViewById(R.id.pullToRefreshGridView)).getRefreshableView();
        // Eight teams show before the play is switched. The wait below then holds until the
        // switched list's first row reads 巴西 at 102.46, proving the new data replaced the old.
        await(() -> teams.getCount() == 8);
        click(wc, R.id.tv_title);
        // The title opens a popup window; its content holds the play choices, and
        // rb_champion_runnerup switches the grid.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rb_champion_runnerup).performClick();
        await(() -> teams.getCount() > 0 && "巴西".equals(((TextView) teams.getAdapter().getView(0, null, teams).findViewById(R.id.tv_country_name)).getText().toString())
                && ((TextView) teams.getAdapter().getView(0, null, teams).findViewById(R.id.tv_sp)).getText().toString().equals("102.46"));
        tap(teams, 0, R.id.ll_team);
        tap(teams, 1, R.id.ll_team);
        assertEquals("已选  2  注", text(wc, R.id.tv_selected_nun));
        click(wc, R.id.btn_ensure);
        WorldCupEnsure ensure = next(wc, WorldCupEnsure.class);
        ((EditText) ensure.findViewById(R.id.et_beishu)).setText("5");
        idle();
        // 2 bets × 2元 × a multiple of 5 = 20元.
        assertEquals("共2注 20元", text(ensure, R.id.tv_zhu_nun));
        // The range runs from the cheaper pick's to the dearer pick's single-bet return at this
        // multiple. 102.46 × 2 × 5 = 1024.60 is the top, and 809.90 at the bottom means the second
        // team reads 80.99.
        assertEquals("预计奖金:809.90~1024.60", text(ensure, R.id.tv_award_range));
        Map<String, String> order = buy(ensure);
        assertEquals("513", order.get("lotteryId"));
        assertEquals("20", order.get("money"));
        assertEquals("5", order.get("muliptile"));
        // The two picked teams, rows 0 and 1, appear as 1 and 2 joined with "//".
        assertEquals("1//2", order.get("chipinNums"));
    }

    static boolean danEnabled(ListView lv, int position) {
        // Builds the row fresh from the adapter, so this reads the banker button's enabled state
        // as getView sets it for the current selection.
        return lv.getAdapter().getView(position, null, lv).findViewById(R.id.tv_dan).isEnabled();
    }

    @Test
    public void bankersNeedTenMatchesAndStopAtEight() throws Exception {
        SFC sfc = openFromHome(30002, SFC.class);
        ListView matches = ((PullToRefreshListView) sfc.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        await(() -> matches.getCount() == 14);
        // Exactly 9 matches with one pick each: the minimum for 任选9, and only 1 bet.
        for (int i = 0; i < 9; i++) tap(matches, i, R.id.ll_zhu_s);
        // cleared picks make no bet
        click(sfc, R.id.iv_clear);
        click(sfc, R.id.btn_ensure);
        assertEquals("请至少选择9场比赛投注", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 9; i++) tap(matches, i, R.id.ll_zhu_s);
        click(sfc, R.id.btn_ensure);
        SFCEnsure ensure = next(sfc, SFCEnsure.class);
        ListView basket = (ListView) ensure.findViewById(R.id.lv_match);
        // With only 9 matches every bet already uses all of them, so a banker has no meaning and
        // row 0's button is disabled.
        assertFalse(danEnabled(basket, 0));

        // 继续添加 back to SFC for the other five matches
        click(ensure, R.id.tv_add);
        android.content.Intent add = shadowOf(ensure).getNextStartedActivity();
        // The Intent that 继续添加 started is built into a new SFC by hand. Picks 9–13 there, then
        // btn_ensure sets a result that is fed back to the confirm screen through receiveResult.
        SFC more = org.robolectric.Robolectric.buildActivity(SFC.class, add).setup().get();
        ListView all = ((PullToRefreshListView) more.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        for (int i = 9; i < 14; i++) tap(all, i, R.id.ll_zhu_s);
        click(more, R.id.btn_ensure);
        shadowOf(ensure).receiveResult(add, shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
        idle();
        assertEquals(14, basket.getAdapter().getCount());
        // 14 matches with one pick each: C(14, 9) = 2002 bets, at 2元 4004元.
        assertEquals("已选2002注 共4004元", text(ensure, R.id.tv_zhu_nun));

        // eight bankers: the other matches can no longer be one, one pick of the six left makes a bet
        for (int i = 0; i < 8; i++) tap(basket, i, R.id.tv_dan);
        assertFalse(danEnabled(basket, 8));
        assertEquals("已选6注 共12元", text(ensure, R.id.tv_zhu_nun));
        // Dropping the banker on row 7 leaves 7 bankers and 2 slots from 7 matches: C(7, 2) = 21
        // bets, 42元. Row 8 can be a banker again.
        tap(basket, 7, R.id.tv_dan);
        assertTrue(danEnabled(basket, 8));
        assertEquals("已选21注 共42元", text(ensure, R.id.tv_zhu_nun));
    }
}
