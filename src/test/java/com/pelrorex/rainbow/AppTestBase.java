package com.pelrorex.rainbow;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.CommonBean;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.di.TestApi;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.yuanyuan.commons.utils.NoDoubleClickUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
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

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new StubServer("stubs/data/lottery.json");
            server.start(0);
            System.setProperty("api.baseUrl", server.baseUrl());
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

    /** Lets the main looper's clock run on, for delayed posts and timers. */
    protected static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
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

    protected static void grantPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
    }

    /** Starts the launcher activity from the manifest, as the host does, and follows it to Main. */
    protected static Main startFromLauncher() throws Exception {
        grantPermissions();
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity loading = Robolectric.buildActivity(launcher, launch).setup().get();
        later(1500);
        return next(loading, Main.class);
    }

    /** The activity that {@code from} started last, created and resumed as the host would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
