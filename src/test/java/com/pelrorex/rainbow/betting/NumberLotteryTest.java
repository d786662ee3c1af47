/*
 * End-to-end tests of the number lotteries and the shared checkout. Each test logs in a new user,
 * sets the balance through topUp and opens a lottery's TouZhu screen from the home tab. It picks
 * numbers, or machine-picks them, then passes through TouZhuEnsure and ProgrammeSubmit to
 * BuySuccess. The results are checked against the server's order fields and the user's balance.
 * Child activities are started by go and answered by giveBack, which share the started field. So
 * each go must be followed by its giveBack before the next go.
 */
package com.pelrorex.rainbow.betting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.AppTestBase;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.BuySuccess;
import com.pelrorex.rainbow.activity.Channel;
import com.pelrorex.rainbow.activity.Enter11x5;
import com.pelrorex.rainbow.activity.FaQiHeMai;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.activity.ProgrammeSubmit;
import com.pelrorex.rainbow.activity.Recharge;
import com.pelrorex.rainbow.activity.TouZhu;
import com.pelrorex.rainbow.activity.TouZhuEnsure;
import com.pelrorex.rainbow.activity.UseCoupon;
import com.pelrorex.rainbow.bean.HeMaiDetailInfo;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.caipiao.CaiPiao;
import com.pelrorex.rainbow.caipiao.CaiPiaoFactory;
import com.pelrorex.rainbow.service.LottoryTimerService;
import com.pelrorex.rainbow.wanfa.TouzhuButton;
import com.pelrorex.rainbow.widget.AddAndSubView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Number-lottery betting from the home tab and the checkout every bet goes through. */
public class NumberLotteryTest extends AppTestBase {

    @Test
    public void betOnANumberLotteryAndPay() throws Exception {
        loginNewUser();
        topUp(100);
        // The accelerometer is registered before TouZhu starts so that TouZhu can attach a
        // listener to it, which shake then checks.
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE)).addSensor(accel);
        TouZhu tz = openFromHome(startFromLauncher(), 10001);
        shake(tz, accel);
        // The shake machine-picks one ticket, and the clear empties it before the hand-picked
        // numbers go in.
        assertEquals("共1注，2元", text(tz, R.id.tv_zhushu));
        click(tz, R.id.btn_clear);
        pick(0, "01", "02", "03", "04");
        click(tz, R.id.btn_ensure);
        // Four front numbers are one short of a bet.
        assertEquals("请至少选择1注", ShadowToast.getTextOfLatestToast());
        pick(0, "05");
        pick(1, "01", "02", "03");
        // Five front and three back numbers make C(5,5) x C(3,2) = 3 bets, 6 yuan.
        assertEquals("共3注，6元", text(tz, R.id.tv_zhushu));
        click(tz, R.id.btn_ensure);
        TouZhuEnsure ensure = next(tz, TouZhuEnsure.class);
        click(ensure, R.id.tv_ji_select_1);
        // Edit the hand-picked ticket (now second): a sixth front number makes it C(6,5) x C(3,2) = 18 bets.
        ListView tickets = (ListView) ensure.findViewById(R.id.lv_touzhu);
        clickItem(tickets, 1);
        ActivityController<TouZhu> edit = go(ensure, TouZhu.class);
        pick(0, "06");
        click(edit.get(), R.id.btn_ensure);
        giveBack(ensure, edit.get());
        ((EditText) ensure.findViewById(R.id.et_beishu)).setText("2");
        ((EditText) ensure.findViewById(R.id.et_qishu)).setText("2");
        click(ensure, R.id.cb_add_touzhu);
        // There are 1 + 18 = 19 bets. At multiple 2, two issues and the add-on ticked, the total
        // is 228 = 19 x 2 x 2 x 3, so each add-on bet costs 3 yuan.
        assertEquals("共19注，228元", text(ensure, R.id.tv_count_money));
        topUp(200);
        ProgrammeSubmit ps = checkout(ensure);
        pay(ps);
        Map<String, String> order = lastOrder();
        assertEquals("228", order.get("money"));
        assertEquals("2#2", order.get("muliptile"));
        assertEquals("3", order.get("hmfaType"));
        assertEquals("1", order.get("spvalue"));
        assertTrue(order.get("chipinNums"), order.get("chipinNums").endsWith("#01/02/03/04/05/06//01/02/03"));
        // The balance is 100 + 200 - 228 = 72.
        assertEquals(72.0, balance(), 0.001);
    }

    @Test
    public void enter11x5OpensTheChosenVariantWithItsIssueAndPlays() throws Exception {
        loginNewUser();
        Main main = startFromLauncher();
        // The variant's issue must be known before its entry can show and open it.
        await(() -> lottery(20007).getIssue() != null);
        main.startActivity(new Intent(main, Enter11x5.class));
        Enter11x5 list = next(main, Enter11x5.class);
        ListView lv = (ListView) list.findViewById(R.id.listView);
        assertEquals(3, lv.getAdapter().getCount());
        clickItem(lv, indexOf(lv, 20007));
        TouZhu tz = next(list, TouZhu.class);
        await(() -> shadowOf(app()).peekNextStartedService() != null);
        // TouZhu starts the countdown service, but it never runs by itself in the test. So it is
        // built from the started intent and given one start command.
        Robolectric.buildService(LottoryTimerService.class, shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);
        // One second is let pass so the countdown text is written.
        later(1000);
        assertTrue(text(tz, R.id.tv_current_issue), text(tz, R.id.tv_current_issue).startsWith("距" + lottery(20007).getIssue() + "期截止"));
        // Switch to 前二直选: one number on each position is one bet; a number sits on one position only.
        click(tz, R.id.tv_title);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rb_11_5_q2zhix).performClick();
        idle();
        assertEquals("浙江十一选5-前二直选", text(tz, R.id.tv_title));
        pick(0, "01", "03");
        pick(1, "01");
        // 01 and 03 on the first position with 01 on the second leave only the pair 03, 01, which
        // is one bet.
        assertEquals("共1注，2元", text(tz, R.id.tv_zhushu));
        click(tz, R.id.btn_ensure);
        TouZhuEnsure ensure = next(tz, TouZhuEnsure.class);
        assertEquals("共1注，2元", text(ensure, R.id.tv_count_money));
    }

    @Test
    public void couponAndChannelChangeWhatIsSubmitted() throws Exception {
        UserInfo user = loginNewUser();
        topUp(20);
        // The user id is the part of clientUserSession before the first |, and the coupon is worth
        // 5.
        int coupon = server.grantCoupon(Integer.parseInt(user.clientUserSession.split("\\|")[0]), 5);
        TouZhu tz = openFromHome(startFromLauncher(), 10004);
        // Five machine-picked tickets cost 10 yuan.
        ProgrammeSubmit ps = checkout(quickPick(tz, 5));
        click(ps, R.id.tv_caijinquan);
        ActivityController<UseCoupon> uc = go(ps, UseCoupon.class);
        ListView coupons = (ListView) uc.get().findViewById(R.id.listView);
        await(() -> coupons.getAdapter().getCount() == 1);
        clickItem(coupons, 0);
        giveBack(ps, uc.get());
        assertEquals("已添加面值为 5.0 元的彩金劵", text(ps, R.id.tv_caijinquan));
        click(ps, R.id.tv_channel);
        ActivityController<Channel> ch = go(ps, Channel.class);
        clickItem((ListView) ch.get().findViewById(R.id.listView), 1);
        giveBack(ps, ch.get());
        assertEquals("备用通道", text(ps, R.id.tv_channel));
        pay(ps);
        Map<String, String> order = lastOrder();
        assertEquals(String.valueOf(coupon), order.get("userCouponId"));
        assertEquals("2", order.get("centercode"));
        // The coupon covers 5 of the 10 yuan, so the balance drops from 20 to 15. The coupon list
        // is then empty because the coupon has been used.
        assertEquals(15.0, balance(), 0.001);
        assertTrue(api().getUseCouponList(params(), 100).toBlocking().single().couponList.isEmpty());
    }

    @Test
    public void startAGroupBuy() throws Exception {
        loginNewUser();
        topUp(50);
        TouZhu tz = openFromHome(startFromLauncher(), 10005);
        // Five tickets make a 10 yuan plan.
        TouZhuEnsure ensure = quickPick(tz, 5);
        ((CheckBox) ensure.findViewById(R.id.cb_jm_agreement)).setChecked(true);
        click(ensure, R.id.tv_hemai);
        FaQiHeMai hm = next(ensure, FaQiHeMai.class);
        ((EditText) hm.findViewById(R.id.et_rengou)).setText("4");
        ((EditText) hm.findViewById(R.id.et_baodi)).setText("3");
        // Buying 4 and guaranteeing 3 gives 7 yuan to pay.
        assertTrue(text(hm, R.id.tv_pay_money).contains("7"));
        // past the cap the last digit is dropped, and the payable sum counts the field once
        ((EditText) hm.findViewById(R.id.et_rengou)).setText("45");
        // With 3 guaranteed, at most 10 - 3 = 7 can be bought, so 45 is cut back to 4.
        assertEquals("不能大于7元", ShadowToast.getTextOfLatestToast());
        assertEquals("应支付金额 7 元", text(hm, R.id.tv_pay_money));
        ((AddAndSubView) hm.findViewById(R.id.aas_ticheng)).setNum(12);
        // The commission field is set past its 10% cap, and the order later shows payofftc 10.
        assertEquals("提成不能大于10%", ShadowToast.getTextOfLatestToast());
        click(hm, R.id.rb_public);
        click(hm, R.id.tv_ensure);
        ProgrammeSubmit ps = next(hm, ProgrammeSubmit.class);
        assertEquals("4元", text(ps, R.id.tv_rengou));
        await(() -> text(ps, R.id.tv_channel).length() > 0);
        pay(ps);
        String no = lastSerialNo();
        HeMaiDetailInfo.SchemeDataBean plan = api().getHeMaiDetail(params(), no).toBlocking().single().schemeData;
        assertEquals(10.0, plan.money, 0.001);
        assertEquals(3, plan.ensure);
        assertEquals("公开", plan.openDesc);
        assertEquals("10", server.orderFields(no).get("payofftc"));
        // Both the purchase and the guarantee are charged, so 50 - 4 - 3 = 43.
        assertEquals(43.0, balance(), 0.001);
    }

    @Test
    public void aShortBalanceGoesToRechargeAndBack() throws Exception {
        loginNewUser();
        TouZhu tz = openFromHome(startFromLauncher(), 30007);
        TouZhuEnsure ensure = quickPick(tz, 1);
        ((CheckBox) ensure.findViewById(R.id.cb_jm_agreement)).setChecked(true);
        click(ensure, R.id.tv_ensure);
        ActivityController<ProgrammeSubmit> ps = go(ensure, ProgrammeSubmit.class);
        await(() -> text(ps.get(), R.id.tv_channel).length() > 0);
        click(ps.get(), R.id.tv_ensure);
        // The new user has no balance, so paying shows a dialog whose positive button leads to
        // Recharge.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_postive).performClick();
        ActivityController<Recharge> recharge = go(ps.get(), Recharge.class);
        // ProgrammeSubmit is stopped while the balance changes and then restarted. It has to
        // reload the user on the way back, which the next await waits for.
        ps.pause().stop();
        topUp(10);
        recharge.pause().stop().destroy();
        ps.restart().start().resume();
        await(() -> Double.parseDouble(AppApplication.getInstance().getCurrentUser().balance) == 10);
        pay(ps.get());
        // One ticket of 2 yuan leaves 10 - 2 = 8.
        assertEquals(8.0, balance(), 0.001);
    }

    @Test
    public void randomPicksOnAn11x5BankerPlayUseThatPlayWithoutBankers() throws Exception {
        loginNewUser();
        TouZhu tz = openFromHome(startFromLauncher(), 20008);
        click(tz, R.id.tv_title);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rb_11_5_rx3_dt).performClick();
        idle();
        assertEquals("江苏十一选5-任选三胆拖", text(tz, R.id.tv_title));
        TouZhuEnsure ensure = quickPick(tz, 1);
        ListView tickets = (ListView) ensure.findViewById(R.id.lv_touzhu);
        View row = tickets.getAdapter().getView(0, null, tickets);
        assertEquals("任选三:", ((TextView) row.findViewById(R.id.tv_wanfa)).getText().toString());
        // Machine-picked tickets on a banker play come out as the plain 任选三 with three numbers and
        // no banker split.
        assertEquals(3, ((TextView) row.findViewById(R.id.tv_haoma)).getText().toString().split(" ").length);
    }

    // ---- helpers ----

    private Intent started;

    private static CaiPiao lottery(int id) {
        return CaiPiaoFactory.getInstance(app()).getCaiPiaoById(id);
    }

    /** Taps the lottery on the home tab's grid (through "more" when it is not among the common ones). */
    private static TouZhu openFromHome(Main main, int id) {
        // The lottery's grid entry needs a known issue.
        await(() -> lottery(id).getIssue() != null);
        GridView grid = (GridView) main.findViewById(R.id.gridView);
        if (indexOf(grid, id) < 0) {
            // When the id is not on the first grid, the entry found by 33333 is tapped first so
            // that it shows up. If it is still absent, indexOf gives -1 and the click below fails.
            clickItem(grid, indexOf(grid, 33333));
        }
        clickItem(grid, indexOf(grid, id));
        return next(main, TouZhu.class);
    }

    private static int indexOf(AdapterView<?> list, int lotteryId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every adapter item is cast to CaiPiao, so this only works on lists of lotteries.
            if (((CaiPiao) list.getAdapter().getItem(i)).getId() == lotteryId) return i;
        }
        // -1 means the id is not in the adapter.
        return -1;
    }

    private static void idle() {
        // Runs the main-thread work the last action queued, so views and state have settled before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickItem(AdapterView<?> list, int pos) {
        // A fresh row view is built for the click, and its position is passed as the item id too.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        idle();
    }

    /** Taps the number buttons with these labels in the given group of the current play. */
    private static void pick(int group, String... labels) {
        // Groups are indexed as the current play lists them; on 10001 group 0 is the front numbers
        // and group 1 the back.
        List<TouzhuButton> buttons = AppApplication.getInstance().getCurrentCaiPiao().getListTouzuList().get(group);
        for (TouzhuButton b : buttons) {
            if (Arrays.asList(labels).contains(b.getText().toString())) {
                // A hidden button would mean the group or play is not the one on screen, so the
                // test fails there instead of clicking it.
                assertTrue(b.isShown());
                b.performClick();
            }
        }
        idle();
    }

    /** A shake of the phone, as the accelerometer TouZhu listens to reports it. */
    private static void shake(TouZhu tz, Sensor accel) {
        SensorManager sm = (SensorManager) tz.getSystemService(Context.SENSOR_SERVICE);
        assertTrue(shadowOf(sm).hasListener(tz, accel));
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accel).setValues(new float[]{15, 10, 9}).setTimestamp(1).build());
        idle();
    }

    /** The machine-pick panel of TouZhu: n random tickets straight to TouZhuEnsure. */
    private static TouZhuEnsure quickPick(TouZhu tz, int n) {
        click(tz, R.id.btn_jixuan);
        // Any n other than 1 presses the five-ticket button.
        click(tz, n == 1 ? R.id.one_button : R.id.five_button);
        return next(tz, TouZhuEnsure.class);
    }

    /** Accepts the agreement and confirms: ProgrammeSubmit with its channels loaded. */
    private static ProgrammeSubmit checkout(TouZhuEnsure ensure) {
        ((CheckBox) ensure.findViewById(R.id.cb_jm_agreement)).setChecked(true);
        click(ensure, R.id.tv_ensure);
        ProgrammeSubmit ps = next(ensure, ProgrammeSubmit.class);
        // The channel text is empty until the channels have loaded, and paying before that would
        // not reach the server.
        await(() -> text(ps, R.id.tv_channel).length() > 0);
        return ps;
    }

    private static void pay(ProgrammeSubmit ps) {
        click(ps, R.id.tv_ensure);
        // Payment finishes off the main thread, and BuySuccess is started once it is done.
        await(() -> shadowOf(ps).peekNextStartedActivity() != null);
        next(ps, BuySuccess.class);
    }

    /** Starts the activity that {@code from} asked for, keeping the request to answer it later. */
    private <T extends Activity> ActivityController<T> go(Activity from, Class<T> cls) {
        started = shadowOf(from).getNextStartedActivity();
        // The next started activity is expected to be cls.
        assertEquals(cls.getName(), started.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, started).setup();
        idle();
        return c;
    }

    /** Delivers the finished activity's result to the one that started it, as the system does. */
    private void giveBack(Activity caller, Activity done) {
        assertTrue(done.isFinishing());
        // Passes the request kept in started, so only the activity most recently opened by go can
        // be answered here.
        shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    private static String lastSerialNo() {
        // Reads the first record of the latest 10 purchases.
        return api().getBuyRecord(params(), 0, 0, 10).toBlocking().single().get(0).serialNo;
    }

    private static Map<String, String> lastOrder() {
        return server.orderFields(lastSerialNo());
    }

    private static double balance() {
        // Reads the balance from the server rather than the cached user, so it shows what was
        // actually charged.
        return Double.parseDouble(api().getUserInfo(params()).toBlocking().single().balance);
    }
}
