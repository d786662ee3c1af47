/*
 * Drives the Recharge screen through its three channel rows and the TiXian screen through its
 * binding gates, checking toasts, started intents and the balance the API reports. Each test logs
 * in a fresh user first, so balances start from what topUp adds. recharge and balance are the
 * shared steps, and the balance checks read the server's figure rather than the screen's.
 */
package com.pelrorex.rainbow.money;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.BindBankCard;
import com.pelrorex.rainbow.activity.BindIdentify;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.activity.Recharge;
import com.pelrorex.rainbow.activity.RechargeZFBTransfer;
import com.pelrorex.rainbow.activity.TiXian;
import com.pelrorex.rainbow.activity.TiXianSuccess;
import com.pelrorex.rainbow.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recharge through each kind of pay channel, and withdrawal. */
public class MoneyTest extends MoneyTestBase {

    /**
     * Returns the current user's balance as the API's string, e.g. "0.00", so comparisons are on
     * the formatted text rather than on a number.
     */
    static String balance() {
        return api().getUserInfo(params()).toBlocking().single().balance;
    }

    /**
     * Picks the channel by row position, fills the amount and presses recharge; the channel tap
     * comes first because, as the toasts below show, the limits applied belong to the chosen
     * channel.
     */
    static void recharge(Recharge screen, int channel, String amount) {
        ListView channels = (ListView) screen.findViewById(R.id.listView);
        tapRow(channels, channel);
        ((EditText) screen.findViewById(R.id.et_recharge_money)).setText(amount);
        later(1000);
        screen.findViewById(R.id.btn_recharge).performClick();
    }

    @Test
    public void rechargeByChannel() throws Exception {
        loginNewUser();
        Main main = startFromLauncher();
        // Opened as ProgrammeSubmit opens it; the my page's recharge row is a web page.
        ActivityController<Recharge> controller = Robolectric.buildActivity(Recharge.class, new Intent(main, Recharge.class)).setup();
        Recharge screen = controller.get();
        rows(screen.findViewById(R.id.listView), 3);

        // Channel row 1 is checked against its bounds: empty asks for an amount, 6000 exceeds the
        // 5000.0 cap and 5 is under the 10.0 floor; 200 then falls inside both.
        recharge(screen, 1, "");
        awaitToast("请输入充值金额");
        recharge(screen, 1, "6000");
        awaitToast("该渠道限额5000.0元");
        recharge(screen, 1, "5");
        awaitToast("该渠道最低限额10.0元");

        recharge(screen, 1, "200");
        Dialog progress = ShadowDialog.getLatestDialog();
        // Waits for the dialog raised by the click to close, then pauses and resumes the activity,
        // after which the continue question must be showing; confirming it pays nothing, so the
        // balance stays 0.00.
        await(() -> !progress.isShowing());
        controller.pause().resume();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("是否继续充值？", ((TextView) ask.findViewById(R.id.tv_message)).getText().toString());
        ask.findViewById(R.id.tv_postive).performClick();
        assertEquals("0.00", balance());

        recharge(screen, 0, "100");
        // Channel 0 starts WebViewActivity with flag 8 and a webUrl under the server's
        // core/deposit/pay path carrying an orderNo; the test peeks until the intent is queued,
        // then takes it off the queue.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(8, page.getIntExtra("flag", 0));
        assertTrue(page.getStringExtra("webUrl").startsWith(server.baseUrl() + "core/deposit/pay?orderNo="));

        recharge(screen, 2, "100");
        // Channel 2 goes through RechargeZFBTransfer, whose iv_recharge opens the server's
        // h5/transfer page; after all three channels the balance is still 0.00.
        RechargeZFBTransfer transfer = next(screen, RechargeZFBTransfer.class);
        transfer.findViewById(R.id.iv_recharge).performClick();
        assertEquals(server.baseUrl() + "h5/transfer", next(transfer, WebViewActivity.class).getIntent().getStringExtra("webUrl"));
        assertEquals("0.00", balance());
    }

    @Test
    public void withdrawAfterIdentityThenCardThenPhone() throws Exception {
        loginNewUser();
        topUp(100);
        // Each attempt opens a fresh Main; with nothing bound the ll_tixian row leads to
        // BindIdentify, after the identity call to BindBankCard, and only after both calls to
        // TiXian.
        fromMyPage(startFromLauncher(), R.id.ll_tixian, BindIdentify.class);
        assertTrue(api().bindIdentify(params(), "李四", "110101199001011234").toBlocking().single().isSuccess());
        fromMyPage(startFromLauncher(), R.id.ll_tixian, BindBankCard.class);
        assertTrue(api().bindBankCard(params(), "李四", "招商银行", "6225880112345678").toBlocking().single().isSuccess());
        TiXian tixian = fromMyPage(startFromLauncher(), R.id.ll_tixian, TiXian.class);
        TextView max = (TextView) tixian.findViewById(R.id.tv_tixian_max);
        // The maximum shown is the 100 added by topUp, and the card number field is not editable.
        await(() -> "100.0元".equals(max.getText().toString()));
        assertTrue(!tixian.findViewById(R.id.et_card_number).isEnabled());

        EditText amount = (EditText) tixian.findViewById(R.id.et_tixian_amount);
        // 4 is under the 5 yuan minimum and 500 above the 100 balance; each refusal is awaited as
        // a toast, with a pause before the next attempt.
        amount.setText("4");
        tixian.findViewById(R.id.btn_sure).performClick();
        awaitToast("请输入5元以上的提款金额");
        Thread.sleep(600);
        amount.setText("500");
        tixian.findViewById(R.id.btn_sure).performClick();
        awaitToast("余额不足");
        Thread.sleep(600);
        // 30 is accepted: TiXianSuccess opens with a non-empty tv_tixian_sq, and the balance goes
        // from 100 to 70.00.
        amount.setText("30");
        tixian.findViewById(R.id.btn_sure).performClick();
        await(() -> shadowOf(tixian).peekNextStartedActivity() != null);
        TiXianSuccess done = next(tixian, TiXianSuccess.class);
        assertTrue(((TextView) done.findViewById(R.id.tv_tixian_sq)).getText().length() > 0);
        assertEquals("70.00", balance());
    }
}
