/*
 * Follows one copy from an expert's plan to payment: the author publishes a copyable order of 10,
 * and a fresh user with 100 opens it through openPlan. The user tries a multiple below the order
 * minimum and then one above it, and pays. The result is checked on screen and then through the
 * API as the copy count, copied total and balance.
 */
package com.pelrorex.rainbow.social;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.BuySuccess;
import com.pelrorex.rainbow.activity.FollowDetail;
import com.pelrorex.rainbow.activity.FollowPay;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.bean.FollowGenDanInfo;
import com.pelrorex.rainbow.bean.UserInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The experts list opens FollowDetail, the multiple dialog sets the copy, FollowPay submits it. */
public class CopySchemeTest extends SocialTestBase {

    /**
     * Opens the multiple dialog, enters the value, confirms and waits for the dialog to close, so
     * the next step sees the new multiple.
     */
    static void enterMultiple(FollowDetail detail, String multiple) {
        click(detail.findViewById(R.id.tv_beishu));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_beishu)).setText(multiple);
        click(dialog.findViewById(R.id.tv_ok));
        await(() -> !dialog.isShowing());
    }

    @Test
    public void copySchemeFromExpertsList() throws Exception {
        UserInfo author = author();
        String serialNo = buyTicket(10, true, 0);
        loginNewUser();
        topUp(100);
        Main main = startFromLauncher();
        FollowDetail detail = openPlan(main, serialNo);
        TabLayout tabs = (TabLayout) detail.findViewById(R.id.tabLayout);
        await(() -> author.username.equals(((TextView) detail.findViewById(R.id.tv_nickname)).getText().toString())
                && "跟单用户(0)".equals(String.valueOf(tabs.getTabAt(1).getText())));

        // 5 times the minimum copy of 2 gives 10 yuan, under the 20 floor, so following is refused
        // by toast.
        enterMultiple(detail, "5");
        assertEquals("5", ((TextView) detail.findViewById(R.id.tv_beishu)).getText().toString());
        assertEquals("共  10  元", ((TextView) detail.findViewById(R.id.tv_copy_money)).getText().toString());
        click(detail.findViewById(R.id.tv_follow));
        assertEquals("购彩单笔最小20元，最多20万元", ShadowToast.getTextOfLatestToast());

        // 15 gives 30: FollowPay shows 2.00 per multiple and ¥ 30.00 to pay, the plan gets one
        // copier with 30.0 copied, and the balance goes from 100 to 70.
        enterMultiple(detail, "15");
        click(detail.findViewById(R.id.tv_follow));
        FollowPay pay = next(detail, FollowPay.class);
        assertEquals("2.00", ((TextView) pay.findViewById(R.id.tv_copy_money)).getText().toString());
        assertEquals("¥ 30.00", ((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString());
        click(pay.findViewById(R.id.btn_copy));
        await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        next(pay, BuySuccess.class);

        FollowGenDanInfo copies = api().getFollowGenDan(params(), serialNo, 0, 20).toBlocking().single();
        assertEquals(1, copies.copyUserCount);
        assertEquals(30.0, copies.gdcount, 0.001);
        assertEquals(70.0, balance(), 0.001);
    }
}
