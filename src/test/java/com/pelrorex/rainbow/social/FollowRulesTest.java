/*
 * Checks the bounds the follow list's quick-copy dialog enforces, and the server refusals that
 * FollowPay and HeMaiDetail show as toasts. The dialog is fed multiples directly, and no FollowPay
 * may start until an input passes. The refusal test then uses the author's own plan, and a group
 * buy joined by a user with no balance.
 */
package com.pelrorex.rainbow.social;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.FollowPay;
import com.pelrorex.rainbow.activity.HeMaiDetail;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.bean.FollowInfo;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.fragment.FollowFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules the copy and join jobs rest on: the quick-copy dialog's bounds, and the stand-in's refusals shown as toasts. */
public class FollowRulesTest extends SocialTestBase {

    /**
     * Types the multiple and presses OK without waiting, so a refused value leaves the dialog open
     * for the next call.
     */
    static void enter(Dialog dialog, String multiple) {
        ((EditText) dialog.findViewById(R.id.et_beishu)).setText(multiple);
        click(dialog.findViewById(R.id.tv_ok));
    }

    @Test
    public void quickCopyDialogKeepsOrderBetween20And200000() throws Exception {
        UserInfo author = author();
        String serialNo = buyTicket(10, true, 0);
        loginNewUser();
        Main main = startFromLauncher();
        // Finds the row whose FollowInfo carries this plan's serialNo; the instanceof check skips
        // items that are not FollowInfo.
        ListView plans = findList(child(tab(main, 1), FollowFragment.class).getView());
        int at = rowOf(plans, o -> o instanceof FollowInfo && serialNo.equals(((FollowInfo) o).serialNo));
        View row = plans.getAdapter().getView(at, null, plans);
        click(row.findViewById(R.id.tv_buy));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Each multiple costs 2: empty asks for at least 1, 9 gives 18 under 20, and 100001 gives
        // 200002 over 200000; all three leave the dialog open and start nothing.
        enter(dialog, "");
        assertEquals("最小输入1", ShadowToast.getTextOfLatestToast());
        enter(dialog, "9");
        assertEquals("购彩单笔最小20元，最多20万元", ShadowToast.getTextOfLatestToast());
        enter(dialog, "100001");
        assertEquals("购彩单笔最小20元，最多20万元", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(main).peekNextStartedActivity());

        // 10 gives exactly 20, so the dialog closes and FollowPay is started with the multiple,
        // the minimum copy money of 2, the author's name and the serialNo.
        enter(dialog, "10");
        assertFalse(dialog.isShowing());
        Intent pay = shadowOf(main).peekNextStartedActivity();
        assertEquals(10, pay.getIntExtra("multiple", 0));
        assertEquals(2, pay.getIntExtra("minCopyMoney", 0));
        assertEquals(author.username, pay.getStringExtra("userName"));
        assertEquals(serialNo, pay.getStringExtra("serialNo"));
        next(main, FollowPay.class);
    }

    @Test
    public void refusalsShowTheServerMessage() throws Exception {
        author();
        String plan = buyTicket(10, true, 0);
        // The author is still the current user, so opening FollowPay on its own plan is refused.
        FollowPay own = Robolectric.buildActivity(FollowPay.class, new Intent(app(), FollowPay.class)
                .putExtra("serialNo", plan).putExtra("multiple", 10)).setup().get();
        click(own.findViewById(R.id.btn_copy));
        await(() -> "不能跟自己的方案".equals(ShadowToast.getTextOfLatestToast()));
        // The group buy is also placed while the author is the current user, before the fresh user
        // signs in.
        String groupBuy = buyTicket(20, false, 30);

        loginNewUser();
        // A new user with no top-up asks for 5 shares; after confirming, the toast names 余额不足, no
        // screen opens and the API still reports 10 remaining copies.
        HeMaiDetail detail = Robolectric.buildActivity(HeMaiDetail.class, new Intent(app(), HeMaiDetail.class)
                .putExtra("serialNo", groupBuy)).setup().get();
        await(() -> ((TextView) detail.findViewById(R.id.tv_serial_num)).getText().toString().contains(groupBuy));
        ((EditText) detail.findViewById(R.id.et_beishu)).setText("5");
        click(detail.findViewById(R.id.btn_ensure));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_postive));
        await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("余额不足"));
        assertNull(shadowOf(detail).peekNextStartedActivity());
        assertEquals(10, api().getHeMaiDetail(params(), groupBuy).toBlocking().single().schemeData.remainCopies);
    }
}
