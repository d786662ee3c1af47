/*
 * Static helpers for the start and account tests, built on AppTestBase: they read and reset the
 * app's current user and type into fields. They also read toasts, confirm dialogs, fetch server
 * pages and run the SMS countdown service. Most of them read Robolectric's shadow state, so each
 * one sees what the last action left behind: the latest toast, the latest dialog or the next
 * started service.
 */
package com.pelrorex.rainbow.acct;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.AppTestBase;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.service.CodeTimerService;
import com.pelrorex.rainbow.utils.ParamUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the start and account jobs: typing, toasts, dialogs, web pages and the code timer. */
abstract class AcctTestBase extends AppTestBase {

    /** Nobody logged in and no saved login (a user made by loginNewUser stays at the stand-in). */
    static void logout() {
        AppApplication.getInstance().setCurrentUser(null);
        // Empty name and password are saved, so a later launch has no stored login to use.
        ParamUtils.saveUserData(app(), "", "");
    }

    static UserInfo me() {
        return AppApplication.getInstance().getCurrentUser();
    }

    /**
     * setText replaces the field's text, so a test can type again into the same field to retry.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the positive button of the dialog shown last, once it is one with that button (not a progress dialog). */
    static void confirm() {
        // The wait skips any dialog without the positive button, such as a progress dialog, and
        // taps only once the real dialog is up.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_postive) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_postive));
    }

    /** A new user (left logged in) who has bought a 双色球 ticket as a plan others may copy. */
    static UserInfo publishPlan() {
        UserInfo user = loginNewUser();
        // The account is topped up before buying.
        topUp(100);
        buyTicket(1, true, 0);
        return user;
    }

    /** The page a URL of the stand-in answers, fetched as a browser does (escaping the session's "|"). */
    static String fetch(String url) throws Exception {
        // A session such as 123|abc is sent as 123%7Cabc.
        try (InputStream in = new URL(url.replace("|", "%7C")).openStream()) {
            // The bytes are decoded as UTF-8 because the tests search the pages for Chinese text.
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
        // startCommand passes flags 0 and start id 1. The second of later() that follows lets the
        // countdown run, so registerWithSmsCode finds the code button disabled.
        Robolectric.buildService(CodeTimerService.class, service).create().startCommand(0, 1);
        later(1000);
    }
}
