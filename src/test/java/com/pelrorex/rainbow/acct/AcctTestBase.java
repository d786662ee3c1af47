package com.pelrorex.rainbow.acct;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.AppTestBase;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.Loading;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.bean.CommonBean;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.service.CodeTimerService;
import com.pelrorex.rainbow.utils.ParamUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the start and account jobs: Main's tabs, taps, typing, toasts and dialogs. */
abstract class AcctTestBase extends AppTestBase {

    /** Nobody logged in and no saved login (a user made by loginNewUser stays at the stand-in). */
    static void logout() {
        AppApplication.getInstance().setCurrentUser(null);
        ParamUtils.saveUserData(app(), "", "");
    }

    static UserInfo me() {
        return AppApplication.getInstance().getCurrentUser();
    }

    /** Main's tab, switched to as the bottom bar does (0 home, 1 experts, 2 discovery, 3 scores, 4 my page). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(Main main, int index) {
        main.switchTab(index);
        await(() -> main.getSupportFragmentManager().findFragmentByTag("tab" + index) != null);
        return (T) main.getSupportFragmentManager().findFragmentByTag("tab" + index);
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    static void awaitToast(String text) {
        await(() -> text.equals(toast()));
    }

    /** Taps the positive button of the dialog shown last, once it is one with that button (not a progress dialog). */
    static void confirm() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_postive) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_postive));
    }

    /** Like next(...), keeping the controller to drive the screen's life cycle. */
    static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        settle();
        return controller;
    }

    /** Starts the launcher activity and follows it to Main, keeping Main's controller. */
    static ActivityController<Main> launch() {
        grantPermissions();
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity loading = Robolectric.buildActivity(Loading.class, intent).setup().get();
        later(1500);
        return nextController(loading, Main.class);
    }

    /** A new user (left logged in) who has bought a 双色球 ticket as a plan others may copy. */
    static UserInfo publishPlan() {
        UserInfo user = loginNewUser();
        topUp(100);
        Map<String, String> f = new HashMap<>();
        f.put("lotteryId", "201");
        f.put("lotType", "sz");
        f.put("issue", api().getCurrentIssue(params(), 201).toBlocking().single().issue);
        f.put("muliptile", "1");
        f.put("chipinNums", "01/02/03/04/05/06//07");
        f.put("spvalue", "0");
        f.put("manner", "1");
        f.put("zs", "1");
        f.put("money", "2");
        f.put("hmfaType", "1");
        f.put("betcopies", "1");
        f.put("ensures", "0");
        f.put("isopen", "0");
        f.put("isCopy", "1");
        f.put("centercode", "1");
        CommonBean bean = api().BuySubmit(params(), f).toBlocking().single();
        assertTrue(bean.errorMessage, bean.isSuccess());
        return user;
    }

    /** The page a URL of the stand-in answers, fetched as a browser does (escaping the session's "|"). */
    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url.replace("|", "%7C")).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The address the screen's web view loaded last. */
    static String loadedUrl(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** Runs the countdown service the screen asked for, as the system would start it. */
    static void runCodeTimer(Activity activity) {
        Intent service = shadowOf(activity).getNextStartedService();
        Robolectric.buildService(CodeTimerService.class, service).create().startCommand(0, 1);
        later(1000);
    }
}
