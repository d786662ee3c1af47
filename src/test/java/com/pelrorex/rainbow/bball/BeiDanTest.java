/*
 * Places one Beijing single-match (北京单场) bet from the launcher: picking outcomes on the list,
 * checking pass type and stake on the confirm screen, going back twice to add a match, and reading
 * the paid order. The list and confirm screens both change the match entries held by
 * AppApplication, so the test reads picks straight from there. The list is started for a result,
 * so each result is handed back by hand with `receiveResult`, with or without data.
 */
package com.pelrorex.rainbow.bball;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.AppTestBase;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.BeiDan;
import com.pelrorex.rainbow.activity.BeiDanEnsure;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.activity.ProgrammeSubmit;
import com.pelrorex.rainbow.bean.BeiDanInfo;
import com.pelrorex.rainbow.bean.HeMaiDetailInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static com.pelrorex.rainbow.bball.BasketballTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** BeiDan (北京单场) from the home tab: picking outcomes, the basket, adding matches from it, and the stand-in's order. */
public class BeiDanTest extends AppTestBase {

    /**
     * Flattens the per-day entries into one list in display order, so index i is the match the
     * test taps on row i, as the checks on match 2 assume.
     */
    private static List<BeiDanInfo> matches() {
        List<BeiDanInfo> all = new ArrayList<>();
        for (BeiDanInfo day : AppApplication.getInstance().getLstBeiDan()) {
            all.addAll(day.matchInfo);
        }
        return all;
    }

    @Test
    public void betOnBeiDan() throws Exception {
        loginNewUser();
        topUp(1000);
        Main main = startFromLauncher();
        await(() -> home(main) != null && home(main).getView() != null);
        click(home(main).getView().findViewById(R.id.ll_bjdc));
        BeiDan bd = next(main, BeiDan.class);
        // Back home, the grid still reads the list it shows: its last entry (更多) expands it.
        GridView grid = (GridView) main.findViewById(R.id.gridView);
        // Position 7 is the last of the eight entries; after it the adapter holds more than eight.
        grid.performItemClick(null, 7, 7);
        assertTrue(grid.getAdapter().getCount() > 8);
        // Matches load asynchronously; three are needed for the rows tapped below.
        await(() -> matches().size() >= 3);
        assertEquals("北京单场-胜平负", text(bd, R.id.tv_title));
        click(matchRow(bd, 0).findViewById(R.id.ll_host_win));
        click(matchRow(bd, 0).findViewById(R.id.ll_ping));
        click(matchRow(bd, 1).findViewById(R.id.ll_guest_win));
        // Three taps but two matches, because match 0 has two outcomes.
        assertEquals("已选  2  场", text(bd, R.id.tv_selected_nun));

        click(bd.findViewById(R.id.btn_ensure));
        BeiDanEnsure ensure = next(bd, BeiDanEnsure.class);
        assertEquals("2串1", text(ensure, R.id.tv_pass_type));
        // Two outcomes on match 0 times one on match 1 give 2 bets, at 2 元 each 4 元.
        assertEquals("共2注 4元", text(ensure, R.id.tv_zhu_nun));

        // 再选一单: the list opens on the shared selection; backing out restores the basket's choice
        click(ensure.findViewById(R.id.tv_add));
        // The request's intent is kept so the list's result can be delivered back to the confirm
        // screen.
        Intent add = shadowOf(ensure).peekNextStartedActivityForResult().intent;
        BeiDan more = next(ensure, BeiDan.class);
        click(matchRow(more, 2).findViewById(R.id.ll_host_win));
        click(more.findViewById(R.id.imb_left));
        // Backing out sets only a result code, so no data is delivered and the basket keeps its
        // earlier picks.
        shadowOf(ensure).receiveResult(add, shadowOf(more).getResultCode(), null);
        assertFalse(matches().get(2).hasSelected());
        assertTrue(matches().get(0).selectedList.get(1));

        // ... and confirming hands the new choice back
        click(ensure.findViewById(R.id.tv_add));
        add = shadowOf(ensure).peekNextStartedActivityForResult().intent;
        more = next(ensure, BeiDan.class);
        assertEquals("已选  2  场", text(more, R.id.tv_selected_nun));
        click(matchRow(more, 2).findViewById(R.id.ll_host_win));
        click(more.findViewById(R.id.btn_ensure));
        assertTrue(more.isFinishing());
        // Confirming returns data, which replaces the basket's selection with the three matches.
        shadowOf(ensure).receiveResult(add, shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
        assertEquals("3串1", text(ensure, R.id.tv_pass_type));
        // Still 2 × 1 × 1 = 2 bets, as the new match has one outcome.
        assertEquals("共2注 4元", text(ensure, R.id.tv_zhu_nun));
        ((EditText) ensure.findViewById(R.id.et_beishu)).setText("5");
        // A multiple of 5 gives 2 bets × 2 元 × 5 = 20 元.
        assertEquals("共2注 20元", text(ensure, R.id.tv_zhu_nun));

        click(ensure.findViewById(R.id.cb_jm_agreement));
        click(ensure.findViewById(R.id.btn_ensure));
        ProgrammeSubmit submit = next(ensure, ProgrammeSubmit.class);
        HeMaiDetailInfo.SchemeDataBean order = paidOrder(submit);
        assertEquals(20, (int) order.money);
        assertEquals("5", order.multiple);
        assertEquals(AppApplication.getInstance().getLstBeiDan().get(0).issue, order.issue);
        // The order content holds one ticket per match, separated by "//".
        String[] tickets = order.hmfaContent.split("//");
        assertEquals(3, tickets.length);
        assertTrue(tickets[2], tickets[2].startsWith(matches().get(2).mathNum + ","));
    }
}
