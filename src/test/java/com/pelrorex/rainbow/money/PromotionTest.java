/*
 * Drives the promotion screens of an agent account end to end against the test backend, each test
 * starting from a fresh agent that has downline users added. openPromotion reaches
 * TGManageActivity from the my page, and page picks one of its tabs by index: 0 overview, 1 links,
 * 2 users, 3 commission details, 4 reports. Assertions read the rendered views. user reads back
 * what was stored through the API, so each UI action is checked against the server's state as
 * well.
 */
package com.pelrorex.rainbow.money;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.tuiguang.MyUsersFragment;
import com.pelrorex.rainbow.tuiguang.MyUsersInfo;
import com.pelrorex.rainbow.tuiguang.SearchMyUsers;
import com.pelrorex.rainbow.tuiguang.TGExhibitionFragment;
import com.pelrorex.rainbow.tuiguang.TGManageActivity;
import com.pelrorex.rainbow.tuiguang.TGUrlFragment;
import com.pelrorex.rainbow.tuiguang.YJDetailFragment;
import com.pelrorex.rainbow.tuiguang.YJReportFormDetailActivity;
import com.pelrorex.rainbow.tuiguang.YJReportFormFragment;
import com.pelrorex.rainbow.tuiguang.YJSetActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Promotion management from Main's my page (the promotion row shows for agents). */
public class PromotionTest extends MoneyTestBase {

    static TGManageActivity openPromotion() throws Exception {
        Main main = startFromLauncher();
        main.switchTab(4);
        await(() -> main.findViewById(R.id.ll_tg_manage) != null && main.findViewById(R.id.ll_tg_manage).getVisibility() == View.VISIBLE);
        return fromMyPage(main, R.id.ll_tg_manage, TGManageActivity.class);
    }

    /**
     * Fetches up to 100 downline users for this name and keeps only the row whose nickname equals
     * it exactly, failing the test when there is none.
     */
    static MyUsersInfo user(String name) {
        for (MyUsersInfo u : api().getMyUsers(params(), 0, 100, name).toBlocking().single().myUserList) {
            if (u.userNickName.equals(name)) return u;
        }
        throw new AssertionError("no user " + name);
    }

    @Test
    public void overviewAndLinks() throws Exception {
        newAgent();
        // nanoTime % 100000 gives a suffix of up to five digits, e.g. 123456789012 becomes
        // "ov89012", so names from different tests rarely collide on the shared server.
        addUser("ov" + System.nanoTime() % 100000);
        // The user id is the session text before the first '|', e.g. "42|abc" gives "42"; both
        // links must end with it.
        String uid = AppApplication.getInstance().getCurrentUser().clientUserSession.split("\\|")[0];
        TGManageActivity tg = openPromotion();
        View overview = page(tg, 0, TGExhibitionFragment.class).getView();
        // The count waits for exactly the one user added above.
        await(() -> "1人".equals(text(overview, R.id.tv_user_amount)));
        LinearLayout rates = (LinearLayout) overview.findViewById(R.id.layout_yj_rate_detail);
        assertEquals("双色球： 5%", ((TextView) rates.getChildAt(0)).getText().toString());
        assertEquals("大乐透： 4%", ((TextView) rates.getChildAt(1)).getText().toString());

        View links = page(tg, 1, TGUrlFragment.class).getView();
        assertTrue(text(links, R.id.tv_register_url).endsWith("pages=register&uid=" + uid));
        assertTrue(text(links, R.id.tv_home_page_url).endsWith("union.htm?uid=" + uid));
        // Clicking copy must put the register link text on the system clipboard unchanged.
        links.findViewById(R.id.ibn_copy_register).performClick();
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(links, R.id.tv_register_url), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void downlineUsersAddRechargeAndSearch() throws Exception {
        String agent = newAgent();
        // The last SMS to the agent holds its password; the recharge dialog checks it against the
        // login password.
        String password = server.lastSmsCode(agent);
        topUp(100);
        String first = "du" + System.nanoTime() % 100000;
        addUser(first);
        TGManageActivity tg = openPromotion();
        View users = page(tg, 2, MyUsersFragment.class).getView();
        rows(users, 1);

        users.findViewById(R.id.ivAdd).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_mobile)).setText(newMobile());
        String second = first + "b";
        ((EditText) add.findViewById(R.id.et_nickname)).setText(second);
        add.findViewById(R.id.tv_postive).performClick();
        awaitToast("添加成功");
        // The new user is listed first, so index 1 below is the first user, whose money is checked
        // afterwards.
        ListView list = rows(users, 2);
        assertEquals(second, rowText(list, 0, R.id.tv_user_name));

        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_recharge).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.et_recharge_money)).setText(".");
        pay.findViewById(R.id.tv_postive).performClick();
        awaitToast("请输入充值金额");
        ((EditText) pay.findViewById(R.id.et_recharge_money)).setText("30");
        ((EditText) pay.findViewById(R.id.et_psw)).setText(password + "x");
        pay.findViewById(R.id.tv_postive).performClick();
        awaitToast("登录密码错误");
        ((EditText) pay.findViewById(R.id.et_psw)).setText(password);
        pay.findViewById(R.id.tv_postive).performClick();
        awaitToast("充值成功");
        // The mistyped password must not appear in any request URL.
        assertNotInUrls(password + "x");
        // The 30 recharged shows on the target user as "30.00", two decimals.
        assertEquals("30.00", user(first).money);

        tg.findViewById(R.id.ibn_search).performClick();
        SearchMyUsers search = next(tg, SearchMyUsers.class);
        ((EditText) search.findViewById(R.id.et_search)).setText(second);
        // Typing alone already filters the result list to the one matching user.
        ListView found = rows(search.findViewById(R.id.layout_search_result), 1);
        assertEquals(second, rowText(found, 0, R.id.tv_user_name));
        // Pressing search records the term; after a short wait, clearing the field shows the
        // history with that term as the first tag.
        search.findViewById(R.id.tv_search).performClick();
        later(100);
        search.findViewById(R.id.iv_clear).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_search_history).getVisibility());
        ViewGroup tags = (ViewGroup) search.findViewById(R.id.tagFlowLayout);
        assertEquals(second, ((TextView) tags.getChildAt(0)).getText().toString());
    }

    @Test
    public void setDownlineRebate() throws Exception {
        newAgent();
        String name = "rb" + System.nanoTime() % 100000;
        addUser(name);
        TGManageActivity tg = openPromotion();
        ListView list = rows(page(tg, 2, MyUsersFragment.class).getView(), 1);
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_set_yj).performClick();
        YJSetActivity set = next(tg, YJSetActivity.class);
        // The grade choice is hidden for this downline user.
        assertEquals(View.GONE, set.findViewById(R.id.rb_grade_1).getVisibility());
        ListView rates = rows(set.findViewById(R.id.listView), 2);
        assertEquals("双色球", rowText(rates, 0, R.id.tv_lottery_name));
        // The cap per lottery matches the agent's own rate, 5% for 双色球 as in the overview.
        assertEquals("最高5%", rowText(rates, 0, R.id.tv_max_rate));
        EditText lotto = (EditText) rates.getAdapter().getView(0, null, rates).findViewById(R.id.et_rate);
        EditText daletou = (EditText) rates.getAdapter().getView(1, null, rates).findViewById(R.id.et_rate);
        lotto.setText("3");
        // 6 is above the agent's 4% for 大乐透, so saving is refused; 2.5 passes and closes the
        // screen.
        daletou.setText("6");
        set.findViewById(R.id.btn_save).performClick();
        awaitToast("下级返点不能高于您的返点");
        daletou.setText("2.5");
        set.findViewById(R.id.btn_save).performClick();
        awaitToast("设置成功");
        assertTrue(set.isFinishing());
        // Stored entries follow the row order, each carrying the rate typed: 3, then 2.5.
        assertEquals(Arrays.asList("201|3", "110|2.5"), user(name).rebateMap);

        // Reopening the editor must show the saved 2.5 on the second row instead of an empty
        // field.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_set_yj).performClick();
        YJSetActivity again = next(tg, YJSetActivity.class);
        ListView shown = rows(again.findViewById(R.id.listView), 2);
        assertEquals("2.5", rowText(shown, 1, R.id.et_rate));
    }

    @Test
    public void commissionDetailsAndReports() throws Exception {
        String agent = newAgent();
        String password = server.lastSmsCode(agent);
        String name = "cm" + System.nanoTime() % 100000;
        String buyer = addUser(name);
        // The downline user logs in with the code texted to it, funds itself and buys, so the
        // agent earns commission.
        login(buyer, server.lastSmsCode(buyer));
        topUp(100);
        buyTicket(10, false, 0);
        // The agent's password was read before switching users and is reused to log back in.
        login(agent, password);
        TGManageActivity tg = openPromotion();
        ListView details = rows(page(tg, 3, YJDetailFragment.class).getView(), 1);
        // +1.00 on 20.00 consumed is 5%.
        assertEquals("+1.00", rowText(details, 0, R.id.tv_money));
        ListView reports = rows(page(tg, 4, YJReportFormFragment.class).getView(), 1);
        assertEquals("20.00", rowText(reports, 0, R.id.tv_consume_amount));
        reports.getAdapter().getView(0, null, reports).findViewById(R.id.ll_root).performClick();
        YJReportFormDetailActivity day = next(tg, YJReportFormDetailActivity.class);
        // Opening a report day lists the buyer with the same 20.00 consumed.
        ListView buyers = rows(day.findViewById(R.id.mypullToRefreshListView), 1);
        assertEquals(name, rowText(buyers, 0, R.id.tv_nickname));
        assertEquals("20.00", rowText(buyers, 0, R.id.tv_consume_amount));
    }
}
