package com.pelrorex.rainbow;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.activity.ProgrammeSubmit;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.CommonBean;
import com.pelrorex.rainbow.bean.HeMaiDetailInfo;
import com.pelrorex.rainbow.bean.HomeInfo;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.caipiao.CaiPiaoFactory;
import com.pelrorex.rainbow.common.MobileData;
import com.pelrorex.rainbow.di.TestApi;
import com.pelrorex.rainbow.others.CodeTimeHandle;
import com.pelrorex.rainbow.others.CodeTimer;
import com.pelrorex.rainbow.others.LottoryTimeHandle;
import com.pelrorex.rainbow.others.LottoryTimer;
import com.pelrorex.rainbow.others.NetworkReceive;
import com.pelrorex.rainbow.service.CodeTimerService;
import com.pelrorex.rainbow.service.LottoryTimerService;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.RxApiManager;
import com.pelrorex.rainbow.utils.UpLoadImageUtils;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.NoDoubleClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import butterknife.internal.DebouncingOnClickListener;
import rx.plugins.RxJavaHooks;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs once on a free port of this machine and the
 * app's base URL setting points at it; helpers drive the app as its host does.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    protected static StubServer server;
    private static final Random RANDOM = new Random();
    /**
     * RxJava actions (the app's requests on the io scheduler) not yet finished, each holding the time it was
     * scheduled until it starts (then 0).
     */
    private static final Set<long[]> BACKGROUND = ConcurrentHashMap.newKeySet();
    /** No test starts this close to a sales cut-off (issue or match stop, or midnight), so none straddles one. */
    private static final long CUT_OFF_MARGIN_MS = 30000;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new StubServer("stubs/data/lottery.json");
            server.start(0);
            System.setProperty("api.baseUrl", server.baseUrl());
            RxJavaHooks.setOnScheduleAction(action -> {
                long[] scheduled = {System.currentTimeMillis()};
                BACKGROUND.add(scheduled);
                return () -> {
                    scheduled[0] = 0;
                    try {
                        action.call();
                    } finally {
                        BACKGROUND.remove(scheduled);
                    }
                };
            });
        }
    }

    /**
     * Each test is a fresh start of the app, as in a new process: Robolectric gives it a new Application,
     * but statics of the app and its libraries outlive the test (lottery objects with their issue and play,
     * the progress dialog's count, handlers and views of the timers, EventBus subscribers, the payment answer).
     */
    @Before
    public void freshStart() throws Exception {
        // Each Robolectric sandbox (one per graphics mode) has its own stand-in: the app talks to this test's.
        System.setProperty("api.baseUrl", server.baseUrl());
        for (Class<?> owner : new Class<?>[]{CaiPiaoFactory.class, ProcessView.class, LottoryTimeHandle.class,
                LottoryTimer.class, LottoryTimerService.class, CodeTimeHandle.class, CodeTimer.class, CodeTimerService.class,
                NetworkReceive.class, RxApiManager.class, MobileData.class, UpLoadImageUtils.class}) {
            for (Field field : owner.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    Class<?> type = field.getType();
                    setStatic(owner, field.getName(), type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0) : null);
                }
            }
        }
        setStatic(EventBus.class, "defaultInstance", null);
        PayTask.answerPaid(false);
    }

    /** Replies to what the test asked for arrive within it, not in the next test's app. */
    @After
    public void answered() {
        settle();
    }

    /**
     * Waits out a sales cut-off that is due within the margin: the stand-in closes daily issues at 20:00,
     * fast issues every 10 minutes and matches 10 minutes before kick-off, and its calendar moves at midnight.
     */
    @Before
    public void clearOfCutOff() throws Exception {
        while (true) {
            LocalDateTime now = LocalDateTime.now();
            long next = Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay()).toMillis();
            for (HomeInfo lottery : api().getHomeInfo(params()).toBlocking().single().list) {
                if (lottery.remainTime > 0) next = Math.min(next, lottery.remainTime);
            }
            if (next > CUT_OFF_MARGIN_MS) return;
            Thread.sleep(next + 1000);
        }
    }

    /**
     * Each test gets a new main looper, so a click guard that a previous test closed (and whose
     * re-enabling post was dropped with that looper) is opened again; static state outlives tests.
     */
    @Before
    public void openClickGuards() throws Exception {
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(NoDoubleClickUtils.class, "lastClickTime", 0L);
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's own ApiService, built as CommonModule builds it. */
    protected static ApiService api() {
        return TestApi.create(app());
    }

    protected static Map<String, String> params() {
        return ParamUtils.getComParams(app());
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in time");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the app's background work is done and its results are delivered. */
    protected static void settle() {
        await(() -> {
            // The io scheduler starts an action at once: one not started within seconds was unsubscribed before it ran.
            BACKGROUND.removeIf(a -> a[0] != 0 && System.currentTimeMillis() - a[0] > 5000);
            return BACKGROUND.isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    /** Lets the main looper's clock run on, for delayed posts and timers. */
    protected static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes the next tap only after that). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The screen drawn as StartApp draws it, at 1080×1920 (real pixels need GraphicsMode NATIVE). */
    protected static Bitmap draw(View screen) {
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Waits for a toast with this text. */
    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Main's tab, switched to as the bottom bar does (0 home, 1 experts, 2 discovery, 3 scores, 4 my page). */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T tab(Main main, int index) {
        main.switchTab(index);
        await(() -> main.getSupportFragmentManager().findFragmentByTag("tab" + index) != null);
        return (T) main.getSupportFragmentManager().findFragmentByTag("tab" + index);
    }

    /** The first list view in the tree under root, or null. */
    protected static ListView findList(View root) {
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) root).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    protected static String newMobile() {
        return "139" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /** Registers a fresh user at the stand-in through the app's ApiService, and makes it the app's current user. */
    protected static UserInfo loginNewUser() {
        String mobile = newMobile();
        ApiService api = api();
        assertTrue(api.sendMobile(params(), mobile, "1", "60000").toBlocking().single().isSuccess());
        UserInfo user = api.doRegister(params(), mobile, server.lastSmsCode(mobile), "u" + mobile.substring(3),
                "abc123", "", null).toBlocking().single();
        assertTrue(user.errorMessage, user.isSuccess());
        AppApplication.getInstance().setCurrentUser(user);
        ParamUtils.saveUserData(app(), mobile, "abc123");
        return user;
    }

    /** Tops up the current user's balance: a recharge order at the stand-in, paid by the payment gateway. */
    protected static void topUp(int yuan) {
        CommonBean order = api().getZFBPayUrl(params(), String.valueOf(yuan), "1").toBlocking().single();
        assertTrue(order.errorMessage, order.isSuccess());
        assertTrue(server.payRecharge(order.token_id));
    }

    /** No request line in the stand-in's access log carries this value as a query parameter. */
    protected static void assertNotInUrls(String value) {
        for (String line : server.accessLog()) {
            assertFalse(line, line.matches(".*[?&][^=&]+=" + value + "(&.*)?"));
        }
    }

    protected static void grantPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
    }

    /** Starts the launcher activity from the manifest, as the host does, and follows it to Main. */
    protected static Main startFromLauncher() throws Exception {
        return launch().get();
    }

    /** Like startFromLauncher(), keeping Main's controller to drive its life cycle. */
    protected static ActivityController<Main> launch() throws Exception {
        grantPermissions();
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity loading = Robolectric.buildActivity(launcher, launch).setup().get();
        later(1500);
        return nextController(loading, Main.class);
    }

    /** The activity that {@code from} started last, created and resumed as the host would, with what it loads on opening. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return nextController(from, expected).get();
    }

    /** Like next(...), keeping the controller to drive the screen's life cycle. */
    protected static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        settle();
        return controller;
    }

    /** The current user buys one 双色球 ticket (2 元 × multiple), or one a line given, on its own (copyable by others
     *  or not) or, with groupShare > 0, as a group buy keeping that many shares; returns its serial number. */
    protected static String buyTicket(int multiple, boolean copyable, int groupShare, String... lines) {
        if (lines.length == 0) lines = new String[]{"01/02/03/04/05/06//07"};
        return buyPlan(201, "sz", 0, multiple, copyable, groupShare, lines);
    }

    /** Like buyTicket(...), of this lottery and play kind ("sz" numbers, "zc" 胜负彩), shown to all (isopen 0) or secret (1). */
    protected static String buyPlan(int lotteryId, String lotType, int isopen, int multiple, boolean copyable, int groupShare, String... lines) {
        Map<String, String> f = new HashMap<>();
        f.put("lotteryId", String.valueOf(lotteryId));
        f.put("lotType", lotType);
        f.put("issue", api().getCurrentIssue(params(), lotteryId).toBlocking().single().issue);
        f.put("muliptile", String.valueOf(multiple));
        f.put("chipinNums", String.join("#", lines));
        f.put("spvalue", "0");
        f.put("manner", "1");
        f.put("zs", String.valueOf(lines.length));
        f.put("money", String.valueOf(2 * multiple * lines.length));
        f.put("hmfaType", groupShare > 0 ? "2" : "1");
        f.put("betcopies", String.valueOf(groupShare));
        f.put("ensures", "0");
        f.put("isopen", String.valueOf(isopen));
        f.put("isCopy", copyable ? "1" : "0");
        f.put("centercode", "1");
        CommonBean bean = api().BuySubmit(params(), f).toBlocking().single();
        assertTrue(bean.errorMessage, bean.isSuccess());
        return api().getBuyRecord(params(), 0, 0, 1).toBlocking().single().get(0).serialNo;
    }

    /** The list row of the n-th match of a jingcai screen, as its expandable list builds it. */
    protected static View matchRow(Activity a, int n) {
        ExpandableListView list = (ExpandableListView) a.findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            if (n < adapter.getChildrenCount(g)) {
                return adapter.getChildView(g, n, false, null, list);
            }
            n -= adapter.getChildrenCount(g);
        }
        throw new AssertionError("no such match");
    }

    /** The pass type button of a jingcai basket screen. */
    protected static View passButton(Activity ensure, String pass) {
        return ensure.findViewById(R.id.pass_view_layout).findViewWithTag(pass);
    }

    /** Pays on the submit screen once its channels are in; the stand-in's record of the order. */
    protected static HeMaiDetailInfo.SchemeDataBean paidOrder(ProgrammeSubmit submit) {
        await(() -> text(submit, R.id.tv_channel).length() > 0);
        click(submit, R.id.tv_ensure);
        await(() -> !api().getBuyRecord(params(), 0, 0, 1).toBlocking().single().isEmpty());
        String serial = api().getBuyRecord(params(), 0, 0, 1).toBlocking().single().get(0).serialNo;
        return api().getHeMaiDetail(params(), serial).toBlocking().single().schemeData;
    }
}
