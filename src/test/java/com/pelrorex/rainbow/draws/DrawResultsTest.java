/*
 * Drives the draw-results screens the way a user would. Each test starts Main, opens DrawNotice
 * from the home tab, then taps one lottery's row to reach its results screen. The static helpers
 * unwrap the pull-to-refresh lists and click rows by position. Each step waits with await until
 * the list or heading shows the data it expects, because loading is asynchronous. The sports test
 * reuses the date two days back both for the football date picker and for the BeiDan issue number
 * it expects.
 */
package com.pelrorex.rainbow.draws;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.ExpandableListView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrorex.rainbow.AppTestBase;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.BeiDanDraw;
import com.pelrorex.rainbow.activity.DrawDetail;
import com.pelrorex.rainbow.activity.DrawNotice;
import com.pelrorex.rainbow.activity.DrawNumberHistory;
import com.pelrorex.rainbow.activity.JCBasketballDraw;
import com.pelrorex.rainbow.activity.JCFootballDraw;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.bean.DrawNoticeInfo;
import com.pelrorex.rainbow.bean.DrawNumHistoryInfo;
import com.yuanyuan.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Draw results, from the home tab's draw entry. */
public class DrawResultsTest extends AppTestBase {

    /**
     * DrawNotice and DrawNumberHistory both put their list in a PullToRefreshListView with this
     * id, so one helper serves both screens; the rows live in the inner refreshable ListView.
     */
    static ListView list(Activity a) {
        return ((PullToRefreshListView) a.findViewById(R.id.mypullToRefreshListView)).getRefreshableView();
    }

    static void clickRow(ListView lv, int position) {
        // The row view is freshly built by the adapter and never attached to the list, so only
        // what the item-click listener does with position and id matters. The position is also
        // passed as the id.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
    }

    /** Opens DrawNotice from the home tab and taps the row of the named lottery. */
    static DrawNotice openNotice() throws Exception {
        Main main = startFromLauncher();
        // The home tab is looked up by the tag "tab0". Its view must already exist, so this relies
        // on startFromLauncher having attached the fragment.
        main.getSupportFragmentManager().findFragmentByTag("tab0").getView().findViewById(R.id.tv_draw_info).performClick();
        DrawNotice notice = next(main, DrawNotice.class);
        final ListView lv = list(notice);
        // The notice rows arrive asynchronously. rowOf would throw on an empty list, so this waits
        // for at least one row.
        await(() -> lv.getCount() > 0);
        return notice;
    }

    static int rowOf(ListView lv, String lotteryName) {
        for (int i = 0; i < lv.getCount(); i++) {
            // This is a linear search on the bean's lotteryName. Duplicates resolve to the first
            // match, and a missing name fails the test with that name in the message.
            if (lotteryName.equals(((DrawNoticeInfo) lv.getAdapter().getItem(i)).lotteryName)) return i;
        }
        throw new AssertionError(lotteryName + " not listed");
    }

    @Test
    public void numberLotteryResults() throws Exception {
        DrawNotice notice = openNotice();
        ListView lv = list(notice);
        clickRow(lv, rowOf(lv, "双色球"));
        DrawNumberHistory history = next(notice, DrawNumberHistory.class);
        ListView hl = list(history);
        // The first page holds exactly 20 issues. Anything else means paging changed, and the
        // offset-20 step below would not hold.
        await(() -> hl.getCount() == 20);
        String firstIssue = ((DrawNumHistoryInfo) hl.getAdapter().getItem(0)).issue;

        // scrolling to the end loads the next page (offset 20)
        hl.setSelection(19);
        hl.smoothScrollBy(200, 0);
        await(() -> hl.getCount() == 40);
        // The same first issue after the count reaches 40 shows that the second page was appended,
        // not swapped in for the first.
        assertEquals(firstIssue, ((DrawNumHistoryInfo) hl.getAdapter().getItem(0)).issue);

        clickRow(hl, 0);
        DrawDetail detail = next(history, DrawDetail.class);
        // This is read again after paging, so it is the row that clickRow opened: the first issue.
        DrawNumHistoryInfo info = (DrawNumHistoryInfo) hl.getAdapter().getItem(0);
        assertEquals("第" + firstIssue + "期", ((TextView) detail.findViewById(R.id.tv_issue)).getText().toString());
        assertEquals(7, ((ViewGroup) detail.findViewById(R.id.ll_balls)).getChildCount());
        // Seven balls are expected, and the seventh shows the part of drawNumber after '#'. A
        // drawNumber of the form "x#y" must put "y" in that last ball.
        assertEquals(info.drawNumber.split("#")[1], ((TextView) ((ViewGroup) detail.findViewById(R.id.ll_balls)).getChildAt(6)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_sales)).getText().toString().contains(","));
        // prize table: header plus one row per prize tier; the amount column is marked red
        ViewGroup table = (ViewGroup) detail.findViewById(R.id.tableView);
        // With, say, 6 prize tiers in items the table must have 7 children: the header plus one
        // per tier. Each tier row has the tier name in column 0 and the amount in column 2.
        assertEquals(1 + info.items.size(), table.getChildCount());
        TextView firstTier = (TextView) ((ViewGroup) table.getChildAt(1)).getChildAt(0);
        TextView amount = (TextView) ((ViewGroup) table.getChildAt(1)).getChildAt(2);
        assertEquals(info.items.get(0).prizeItem, firstTier.getText().toString());
        assertEquals(android.graphics.Color.RED, amount.getCurrentTextColor());
    }

    static ExpandableListView results(Activity a) {
        final ExpandableListView el = (ExpandableListView) a.findViewById(R.id.expandableListView);
        // More than one child view means the group header and at least one match row are laid out,
        // so text(...) finds the row ids and not just the heading.
        await(() -> el.getExpandableListAdapter().getGroupCount() > 0 && el.getChildCount() > 1);
        return el;
    }

    @Test
    public void sportsResults() throws Exception {
        DrawNotice notice = openNotice();
        ListView lv = list(notice);
        // Taken once, so the date picker, the football headings and the BeiDan issue are all
        // computed against the same day.
        LocalDate today = LocalDate.now();

        // football: the latest days first, then one chosen day
        clickRow(lv, rowOf(lv, "竞彩足球"));
        JCFootballDraw football = next(notice, JCFootballDraw.class);
        ExpandableListView el = results(football);
        assertEquals(2, el.getExpandableListAdapter().getGroupCount());
        // The newest group is headed by yesterday's date in LocalDate's yyyy-MM-dd form, followed
        // by a space. There are two groups, and the heading ends with the number of drawn matches.
        assertTrue(text(el, R.id.tv_draw_head).startsWith(today.minusDays(1) + " "));
        assertTrue(text(el, R.id.tv_draw_head).endsWith("3场比赛已开奖"));
        assertEquals("23:59", text(el, R.id.tv_matchTime));
        assertEquals("马竞", text(el, R.id.tv_hostName));
        assertEquals("1:0", text(el, R.id.tv_lastScore));
        assertEquals("胜", text(el, R.id.tv_spf));
        football.findViewById(R.id.tv_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate day = today.minusDays(2);
        // DatePickerDialog months count from 0 while LocalDate months count from 1, so the month
        // is lowered by one.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, the list is reloaded for one day only: a single group whose heading
        // starts with the chosen date.
        await(() -> el.getExpandableListAdapter().getGroupCount() == 1 && text(el, R.id.tv_draw_head).startsWith(day + " "));
        assertEquals("拜仁", text(el, R.id.tv_hostName));
        // The date label takes the picked day in the same yyyy-MM-dd text as LocalDate.toString.
        assertEquals(day.toString(), ((TextView) football.findViewById(R.id.tv_date)).getText().toString());

        // basketball
        clickRow(lv, rowOf(lv, "竞彩篮球"));
        JCBasketballDraw basketball = next(notice, JCBasketballDraw.class);
        ExpandableListView bl = results(basketball);
        assertTrue(text(bl, R.id.tv_draw_head).endsWith("2场比赛已开奖"));
        assertEquals("总分195 分差9", text(bl, R.id.tv_halfScore));
        // Guest first, as the score reads: 热火 93:102 凯尔特人 (host), left to right.
        assertEquals("热火", text(bl, R.id.tv_hostName));
        assertEquals("93:102", text(bl, R.id.tv_lastScore));
        assertEquals("凯尔特人", text(bl, R.id.tv_guestName));
        // The on-screen order is checked by left edges: the tv_hostName view sits left of the
        // score, and the score sits left of tv_guestName.
        assertTrue(bl.findViewById(R.id.tv_hostName).getLeft() < bl.findViewById(R.id.tv_lastScore).getLeft()
                && bl.findViewById(R.id.tv_lastScore).getLeft() < bl.findViewById(R.id.tv_guestName).getLeft());

        // BeiDan: the notice's issue, then another issue from the issue list
        clickRow(lv, rowOf(lv, "北京单场"));
        BeiDanDraw beidan = next(notice, BeiDanDraw.class);
        ExpandableListView dl = results(beidan);
        // The expected issue comes from the notice row itself, so the BeiDan heading is checked
        // against whatever issue the notice listed.
        String issue = ((DrawNoticeInfo) lv.getAdapter().getItem(rowOf(lv, "北京单场"))).issue;
        assertTrue(text(dl, R.id.tv_draw_head).startsWith("第" + issue + "期 "));
        assertEquals("半0:0", text(dl, R.id.tv_halfScore));
        beidan.findViewById(R.id.layout_indicator).performClick();
        AlertDialog issues = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is the second entry in the issue list, the one after the current issue.
        shadowOf(issues).clickOnItem(1);
        // The older issue number is the day two days back as six digits, yyMMdd. It is the same
        // day used for the football picker, and the same host, 拜仁, is expected.
        String older = day.format(java.time.format.DateTimeFormatter.ofPattern("yyMMdd"));
        await(() -> text(dl, R.id.tv_draw_head).startsWith("第" + older + "期 "));
        assertEquals("拜仁", text(dl, R.id.tv_hostName));
    }
}
