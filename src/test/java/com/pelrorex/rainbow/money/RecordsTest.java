/*
 * Checks the my-page records screens against orders placed through the API: purchase records with
 * paging and detail, the fund ledger and its filtered pages, copied schemes, and TicketDetail.
 * Each test starts a fresh user with 100 topped up, so ledger rows and balances follow from the
 * purchases it makes. Most screens are reached from Main, while some are started directly with the
 * intent extras they read.
 */
package com.pelrorex.rainbow.money;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.BuyRecordDetail;
import com.pelrorex.rainbow.activity.FragPagerActivity;
import com.pelrorex.rainbow.activity.FundDetails;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.activity.TicketDetail;
import com.pelrorex.rainbow.activity.TouZhu;
import com.pelrorex.rainbow.bean.BuyRecordInfo;
import com.pelrorex.rainbow.fragment.BuyRecordFragment;
import com.pelrorex.rainbow.fragment.FundDetailsFragment;
import com.pelrorex.rainbow.fragment.MyFollowFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Purchase records, fund details and copied schemes from Main's my page. */
public class RecordsTest extends MoneyTestBase {

    @Test
    public void purchaseRecordsPageOpenAnOrderAndBetAgain() throws Exception {
        loginNewUser();
        topUp(100);
        // The order to be settled is placed first, so it is the oldest of 21 and lies past the
        // first page of 20.
        String won = buyTicket(3, false, 0);
        for (int i = 0; i < 20; i++) buyTicket(1, false, 0);
        assertTrue(server.settle(won, 88));
        Main main = startFromLauncher();
        FragPagerActivity records = fromMyPage(main, R.id.ll_buy_record, FragPagerActivity.class);
        BuyRecordFragment all = page(records, 0, BuyRecordFragment.class);
        ListView list = rows(all.getView(), 20);
        // Flinging to the end loads the next page; the 21st row is then the settled order at index
        // 20.
        list.fling(100000);
        later(3000);
        rows(all.getView(), 21);
        assertEquals(won, ((BuyRecordInfo) list.getAdapter().getItem(20)).serialNo);

        // The detail shows the 88 the order settled at and 6.0 for the order of 3; tv_to_betting
        // opens TouZhu.
        tapRow(list, 20);
        BuyRecordDetail detail = next(records, BuyRecordDetail.class);
        TextView serial = (TextView) detail.findViewById(R.id.tv_serial_num);
        await(() -> won.equals(serial.getText().toString()));
        assertEquals("88.0", ((TextView) detail.findViewById(R.id.tv_win_money)).getText().toString());
        assertEquals("6.0", ((TextView) detail.findViewById(R.id.tv_programe_money)).getText().toString());
        assertEquals("单式:01 02 03 04 05 06 + 07", ((TextView) detail.findViewById(R.id.tv_touzhu_num)).getText().toString());
        detail.findViewById(R.id.tv_to_betting).performClick();
        next(detail, TouZhu.class);
    }

    @Test
    public void fundDetailsListEntriesByType() throws Exception {
        loginNewUser();
        topUp(100);
        // The ledger holds three moves: +100 recharge, -10 for the order of 5 and -20 withdrawn
        // after binding, so the newest row's balance is 100 - 10 - 20 = 70.00.
        String serialNo = buyTicket(5, false, 0);
        bindForWithdrawal("张三");
        // The withdrawal call passes the same name, id number and card that were bound just
        // before.
        assertTrue(api().postTiXian(params(), "20", "招商银行", "6225880112345678", "张三", "110101199001011234")
                .toBlocking().single().isSuccess());
        Main main = startFromLauncher();
        FragPagerActivity funds = fromMyPage(main, R.id.ll_fund_details, FragPagerActivity.class);
        // Rows come newest first. Pages 3 and 4 hold only the recharge and the withdrawal, and
        // page 1's single purchase opens its BuyRecordDetail.
        ListView all = rows(page(funds, 0, FundDetailsFragment.class).getView(), 3);
        assertEquals("-20.00元", rowText(all, 0, R.id.tv_changed_account));
        assertEquals("余额:70.00元", rowText(all, 0, R.id.tv_balance));
        assertEquals("-10.00元", rowText(all, 1, R.id.tv_changed_account));
        assertEquals("+100.00元", rowText(all, 2, R.id.tv_changed_account));
        ListView recharges = rows(page(funds, 3, FundDetailsFragment.class).getView(), 1);
        assertEquals("+100.00元", rowText(recharges, 0, R.id.tv_changed_account));
        ListView withdrawals = rows(page(funds, 4, FundDetailsFragment.class).getView(), 1);
        assertEquals("-20.00元", rowText(withdrawals, 0, R.id.tv_changed_account));
        ListView purchases = rows(page(funds, 1, FundDetailsFragment.class).getView(), 1);
        tapRow(purchases, 0);
        BuyRecordDetail detail = next(funds, BuyRecordDetail.class);
        TextView serial = (TextView) detail.findViewById(R.id.tv_serial_num);
        await(() -> serialNo.equals(serial.getText().toString()));

        // The older stand-alone screen shows the same ledger.
        FundDetails old = Robolectric.buildActivity(FundDetails.class, new Intent(app(), FundDetails.class)).setup().get();
        rows(page(old, 0, FundDetailsFragment.class).getView(), 3);
        rows(page(old, 4, FundDetailsFragment.class).getView(), 1);
    }

    @Test
    public void copiedSchemesOngoingAndEnded() throws Exception {
        loginNewUser();
        topUp(100);
        // The first user publishes two copyable orders of 1; a second fresh user copies the first
        // at 2 and the second at 1, and only the first is settled, at 50.
        String first = buyTicket(1, true, 0);
        String second = buyTicket(1, true, 0);
        loginNewUser();
        topUp(100);
        assertTrue(api().submitCopy(params(), first, 2).toBlocking().single().isSuccess());
        assertTrue(api().submitCopy(params(), second, 1).toBlocking().single().isSuccess());
        assertTrue(server.settle(first, 50));
        Main main = startFromLauncher();
        // No screen opens classType 3; it is started as MyFragment starts classType 1 and 2.
        FragPagerActivity copies = Robolectric.buildActivity(FragPagerActivity.class,
                new Intent(main, FragPagerActivity.class).putExtra("classType", 3)).setup().get();
        // The ongoing page holds the unsettled copy with a 截止： deadline; the ended page holds the
        // first copy, whose ¥ 100.0 is twice the 50 it settled at, matching the 2x copy.
        ListView ongoing = rows(page(copies, 0, MyFollowFragment.class).getView(), 1);
        assertEquals("截止：", rowText(ongoing, 0, R.id.tv_end_time).substring(0, 3));
        ListView ended = rows(page(copies, 1, MyFollowFragment.class).getView(), 1);
        assertEquals("¥ 100.0", rowText(ended, 0, R.id.tv_win_money));
        assertEquals("跟单金额：4.0元", rowText(ended, 0, R.id.tv_follow_amount));
    }

    /** TicketDetail, started from an Intent for one of the user's orders, lists its tickets. */
    @Test
    public void ticketDetailListsTheOrdersTickets() throws Exception {
        loginNewUser();
        topUp(100);
        // Two bet strings make an order of two tickets; the second string shows in row 1's
        // content, and row 0 is marked 已出票.
        String twoTickets = buyTicket(1, false, 0, "01/02/03/04/05/06//07", "08/09/10/11/12/13//14");
        String subscribing = buyTicket(1, false, 1);
        TicketDetail detail = Robolectric.buildActivity(TicketDetail.class, new Intent(app(), TicketDetail.class)
                .putExtra("serialNo", twoTickets).putExtra("lotteryId", 201)).setup().get();
        ListView list = rows(detail.getWindow().getDecorView(), 2);
        assertTrue(rowText(list, 1, R.id.tv_touzhu_content).contains("08/09/10/11/12/13//14"));
        assertEquals("已出票", rowText(list, 0, R.id.tv_state));

        // A group buy still open for shares has no ticket yet.
        TicketDetail none = Robolectric.buildActivity(TicketDetail.class, new Intent(app(), TicketDetail.class)
                .putExtra("serialNo", subscribing).putExtra("lotteryId", 201)).setup().get();
        // The text 暂无数据 alone is not enough: ll_net_info must also be shown.
        await(() -> "暂无数据".equals(text(none, R.id.tv_net_state)) && none.findViewById(R.id.ll_net_info).isShown());
    }
}
