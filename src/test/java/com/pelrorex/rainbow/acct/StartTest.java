/*
 * Drives the app under Robolectric from a launch through the start screen, Main's five tabs, the
 * in-app web pages and the share dialog, checking what the user sees or which activity is started
 * next. Most tests read the next started intent from the activity's shadow; `next` and
 * `nextController` build that activity when the test goes on inside it. Expected values come from
 * `api()` and `server`, so each assertion ties a screen to the server's data. One test changes the
 * server's published version and resets it in `finally`, so later tests see no pending update.
 */
package com.pelrorex.rainbow.acct;

import android.support.v4.view.ViewPager;
import java.util.List;
import java.lang.reflect.Field;
import com.pelrorex.rainbow.widget.Kanner;
import com.pelrorex.rainbow.activity.JCFootBall;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.ActivityCenter;
import com.pelrorex.rainbow.activity.Demo;
import com.pelrorex.rainbow.activity.FollowDetail;
import com.pelrorex.rainbow.activity.Loading;
import com.pelrorex.rainbow.activity.Login;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.activity.ShareInvite;
import com.pelrorex.rainbow.activity.TouZhu;
import com.pelrorex.rainbow.activity.WebViewActivity;
import com.pelrorex.rainbow.bean.FollowInfo;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.caipiao.CaiPiao;
import com.pelrorex.rainbow.fragment.DaShenFragment;
import com.pelrorex.rainbow.fragment.FollowFragment;
import com.pelrorex.rainbow.fragment.HeMaiFragment;
import com.pelrorex.rainbow.fragment.MyFragment;
import com.yuanyuan.pulltorefresh.PullToRefreshListView;
import com.yuanyuan.pulltorefresh.PullToRefreshWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, Main's tabs, the web pages and sharing, each from the launcher against the stand-in. */
public class StartTest extends AcctTestBase {

    /**
     * Unwraps the pull-to-refresh wrapper to the WebView whose loaded URL the tests read; callers
     * pass only activities whose layout holds `R.id.pullToRefreshWebView`.
     */
    private static WebView web(Activity activity) {
        return ((PullToRefreshWebView) activity.findViewById(R.id.pullToRefreshWebView)).getRefreshableView();
    }

    /**
     * Native graphics makes `draw` render real pixels, which the colour comparison below needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launchShowsStartImageLogsInAndOpensHome() {
        // Creating the user and then clearing the in-memory one means the later username check can
        // only pass if the start flow signs that user in again by itself.
        UserInfo user = loginNewUser();
        AppApplication.getInstance().setCurrentUser(null);
        // Granted up front so Loading does not stop at a permission request, unlike the
        // denied-permission test below.
        grantPermissions();
        // The launcher intent, so the start runs as it does from the home screen icon.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Loading loading = Robolectric.buildActivity(Loading.class, intent).setup().get();
        // The background is set asynchronously, so the test polls until it is a bitmap.
        await(() -> loading.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);
        // The drawn start screen shows the stand-in's start image (one solid colour) round the app's name.
        Bitmap image = ((BitmapDrawable) loading.getWindow().getDecorView().getBackground()).getBitmap();
        // Any point of the solid image has the top-left colour, so one sample of the drawn window
        // inside the image area proves the image is shown.
        assertEquals(image.getPixel(0, 0), draw(loading.getWindow().getDecorView()).getPixel(540, 1700));
        // Moves scheduled time on by 1500 ms before Main is expected as the next activity.
        later(1500);
        Main main = next(loading, Main.class);
        await(() -> me() != null);
        assertEquals(user.username, me().username);
        // The home tab is registered under tag "tab0" and is the one shown after the start.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab0").isVisible());
    }

    @Test
    public void deniedStoragePermissionLeadsToSettings() {
        // No permissions are granted here, so Loading asks for them and the test can answer that
        // request.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Loading loading = Robolectric.buildActivity(Loading.class, intent).setup().get();
        // The request code is read back from the shadow so the reply matches the request Loading
        // made.
        int code = shadowOf(loading).getLastRequestedPermission().requestCode;
        loading.onRequestPermissionsResult(code, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // The refusal dialog's positive button, whose text and action are checked next.
        TextView button = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_postive);
        assertEquals("去设置", button.getText().toString());
        click(button);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(loading).getNextStartedActivity().getAction());
    }

    @Test
    public void homeTabShowsLotteriesPlanAndRanking() throws Exception {
        // A published plan gives the home tab a copied scheme, which makes `ll_follow` appear.
        publishPlan();
        loginNewUser();
        Main main = launch().get();
        View home = ((Fragment) tab(main, 0)).getView();
        GridView grid = (GridView) home.findViewById(R.id.gridView);
        // Eight entries: the last one is the "more" entry that BeiDanTest expands.
        assertEquals(8, grid.getAdapter().getCount());
        int pl3 = 0;
        while (!"排列3".equals(((CaiPiao) grid.getAdapter().getItem(pl3)).getName())) pl3++;
        // The lambda below needs an effectively final copy of the index.
        int at = pl3;
        // Waits until the issue has loaded, so the click finds the entry ready to open the betting
        // screen.
        await(() -> ((CaiPiao) grid.getAdapter().getItem(at)).getIssue() != null);
        grid.performItemClick(grid.getChildAt(at), at, at);
        assertEquals(TouZhu.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        await(() -> home.findViewById(R.id.ll_follow).getVisibility() == View.VISIBLE);
        click(home.findViewById(R.id.ll_follow));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(FollowDetail.class.getName(), detail.getComponent().getClassName());
        // The detail opens on the first copied scheme the server returns for the home page.
        assertEquals(api().getHomeInfo(params()).toBlocking().single().copySchemeList.get(0).serialNo, detail.getStringExtra("serialNo"));

        LinearLayout top3 = (LinearLayout) home.findViewById(R.id.ll_123);
        await(() -> top3.getChildCount() == 3);
        // The three cards share the row; the middle one shows the top user.
        await(() -> top3.getChildAt(0).getWidth() * 4 > top3.getWidth() && top3.getChildAt(1).getWidth() * 4 > top3.getWidth());
        assertEquals(api().getProfitRank(params(), 1).toBlocking().single().userList.get(0).userNickName,
                text(top3.getChildAt(1), R.id.tv_userName));
        TextView follow = (TextView) top3.getChildAt(1).findViewById(R.id.tv_attention);
        click(follow);
        await(() -> "已关注".equals(follow.getText().toString()));
        // The server records the follow, not just the button text.
        assertEquals(1, api().getProfitRank(params(), 1).toBlocking().single().userList.get(0).followState);
        click(follow);
        await(() -> "+ 关注".equals(follow.getText().toString()));
    }

    @Test
    public void bannersOpenTheirScreensAlsoFromTheWrapAroundPages() throws Exception {
        Main main = launch().get();
        View home = ((Fragment) tab(main, 0)).getView();
        ViewPager pager = (ViewPager) home.findViewById(R.id.vp);
        // Five pages are three banners plus the wrap-around copy at each end.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        // Kanner keeps its page views in a private list, read by reflection to reach the end
        // copies.
        Field field = Kanner.class.getDeclaredField("imageViews");
        field.setAccessible(true);
        List<?> pages = (List<?>) field.get(home.findViewById(R.id.kanner));
        // Page 0 copies the last banner (the help page), page 4 the first (Jingcai football).
        for (int page : new int[]{0, 4}) {
            // The pager creates pages only near the current one, so an end page that has no parent
            // yet is instantiated by hand before it is clicked.
            if (((View) pages.get(page)).getParent() == null) pager.getAdapter().instantiateItem(pager, page);
        }
        click((View) pages.get(0));
        assertEquals(WebViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click((View) pages.get(4));
        assertEquals(JCFootBall.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newVersionOpensItsDownloadPage() throws Exception {
        // A version the app treats as newer than its own, with release notes the dialog must show.
        server.publishVersion(99, "修复问题");
        try {
            Main main = launch().get();
            tab(main, 0);
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertEquals("修复问题", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
            confirm();
            Intent browser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            // The update link points at the server's `h5/help` page.
            assertEquals(server.baseUrl() + "h5/help", browser.getDataString());
        } finally {
            // Reset even if an assertion failed, so no later test meets the update dialog.
            server.publishVersion(0, "");
        }
    }

    @Test
    public void expertsTabListsSchemesAndGroupBuys() throws Exception {
        publishPlan();
        ActivityController<Main> controller = launch();
        DaShenFragment dashen = tab(controller.get(), 1);
        // Idling the main looper commits the experts tab's child fragments before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The first child is the follow list; the group-buy list is added only when its button is
        // clicked.
        FollowFragment follow = (FollowFragment) dashen.getChildFragmentManager().getFragments().get(0);
        ListView list = ((PullToRefreshListView) follow.getView().findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        await(() -> list.getAdapter().getCount() > 0);
        assertTrue(((ViewGroup) follow.getView().findViewById(R.id.ll_superman)).getChildCount() > 0);
        FollowInfo first = (FollowInfo) list.getAdapter().getItem(0);
        // The row view is built from the adapter, as the ListView may not have laid out children
        // yet.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(FollowDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.serialNo, detail.getStringExtra("serialNo"));
        click(dashen.getView().findViewById(R.id.rb_hemai));
        assertTrue(dashen.getChildFragmentManager().getFragments().get(1) instanceof HeMaiFragment);
        assertTrue(dashen.getChildFragmentManager().getFragments().get(1).isVisible());
        // Coming back to the app keeps one pair of lists.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, dashen.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void discoveryOpensActivityCentreAndScoresLoad() throws Exception {
        Main main = launch().get();
        // A guest's page sends it to log in; back on the page, it loads again with the new session.
        click(((Fragment) tab(main, 2)).getView().findViewById(R.id.ll_activity_center));
        // The controller is kept so this activity's lifecycle can be driven after logging in.
        ActivityController<ActivityCenter> guest = nextController(main, ActivityCenter.class);
        WebView guestPage = web(guest.get());
        // A guest's URL carries no session.
        assertEquals(server.baseUrl() + "html/activity.jsp?aid=98239055264FD", loadedUrl(guestPage));
        // Calling the page's WebViewClient directly stands for the page navigating to its
        // not-logged-in address.
        shadowOf(guestPage).getWebViewClient().shouldOverrideUrlLoading(guestPage, server.baseUrl() + "html/98239055264FDNOLOGIN");
        assertEquals(Login.class.getName(), shadowOf(guest.get()).getNextStartedActivity().getComponent().getClassName());
        loginNewUser();
        // Restarting the activity reloads the same WebView, now with the session appended.
        guest.pause().stop().restart().start().resume();
        assertEquals(server.baseUrl() + "html/activity.jsp?aid=98239055264FD&clientUserSession=" + me().clientUserSession, loadedUrl(guestPage));

        click(((Fragment) tab(main, 2)).getView().findViewById(R.id.ll_activity_center));
        ActivityCenter centre = next(main, ActivityCenter.class);
        String url = loadedUrl(web(centre));
        assertEquals(server.baseUrl() + "html/activity.jsp?aid=98239055264FD&clientUserSession=" + me().clientUserSession, url);
        // The server's page behind that URL is fetched to check it holds the football entry.
        assertTrue(fetch(url).contains("竞彩足球"));
        Fragment scores = tab(main, 3);
        String live = loadedUrl(((PullToRefreshWebView) scores.getView().findViewById(R.id.pullToRefreshWebView)).getRefreshableView());
        assertEquals(server.baseUrl() + "html/live.html", live);
        // The day's football and basketball matches of the stand-in's data.
        String page = fetch(live);
        assertTrue(page.contains("莱比锡 VS 勒沃库森") && page.contains("掘金 VS 太阳"));
        // The home tab's live-scores link opens the same scores page in an ActivityCenter.
        click(((Fragment) tab(main, 0)).getView().findViewById(R.id.tv_live_scores));
        assertEquals(live, loadedUrl(web(next(main, ActivityCenter.class))));
    }

    @Test
    public void myPageShowsAccountInviteCodeAndService() throws Exception {
        loginNewUser();
        // A top-up of 100 shows as "100.00": the balance is shown with two decimals.
        topUp(100);
        Main main = launch().get();
        MyFragment my = tab(main, 4);
        View page = my.getView();
        await(() -> me().username.equals(((TextView) page.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("100.00", ((TextView) page.findViewById(R.id.tv_balance)).getText().toString());

        click(page.findViewById(R.id.tv_qr_code));
        // The invite code is the part of the session before the first '|'; the pipe is escaped
        // because `split` takes a regex.
        String uid = me().clientUserSession.split("\\|")[0];
        View invite = ShadowDialog.getLatestDialog().findViewById(R.id.tv_invite_code);
        assertEquals(uid, ((TextView) invite).getText().toString());
        Bitmap qr = ((BitmapDrawable) ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.iv)).getDrawable()).getBitmap();
        // `getPixels` yields ARGB ints in row order, the form RGBLuminanceSource reads.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // A drawn code, not a photo: read as a pure barcode (the photo finder misses some codes, depending on the uid).
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertTrue(text.endsWith("uid=" + uid));

        click(page.findViewById(R.id.ibn_call_kefu));
        // The service dialog's `tv_day` entry is what opens the online service page.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_day));
        // The activity starts asynchronously, so the test waits until one is queued.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        WebViewActivity service = next(main, WebViewActivity.class);
        assertEquals(server.baseUrl() + "h5/help", loadedUrl((WebView) service.findViewById(R.id.webview)));
        assertEquals("在线客服", service.getTitle().toString());
    }

    @Test
    public void pullToRefreshWithoutNetworkStopsTheSpinner() throws Exception {
        Main main = launch().get();
        // No active network stands for being offline.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The home and my tabs both implement OnRefreshListener and hold a SwipeRefreshLayout.
        for (int index : new int[]{0, 4}) {
            Fragment page = tab(main, index);
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) page.getView().findViewById(R.id.swipeRefreshLayout);
            // Forcing the spinner on first means the assertion proves that `onRefresh` itself
            // stopped it.
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) page).onRefresh();
            assertFalse(swipe.isRefreshing());
        }
    }

    @Test
    public void webPagesOfTheAppServer() throws Exception {
        loginNewUser();
        Main main = launch().get();
        View page = ((Fragment) tab(main, 4)).getView();
        click(page.findViewById(R.id.ll_my_coupon));
        WebViewActivity coupons = next(main, WebViewActivity.class);
        String url = loadedUrl((WebView) coupons.findViewById(R.id.webview));
        // Coupon and points pages get the session as a query parameter.
        assertEquals(server.baseUrl() + "core/user/coupon_list?clientUserSession=" + me().clientUserSession, url);
        assertTrue(fetch(url).contains("我的彩金券"));

        click(page.findViewById(R.id.ll_integral));
        ActivityCenter points = next(main, ActivityCenter.class);
        url = loadedUrl(web(points));
        assertEquals(server.baseUrl() + "core/vip/record?clientUserSession=" + me().clientUserSession, url);
        assertTrue(fetch(url).contains("当前积分"));

        // SFC's rules button opens the page this way.
        Intent rules = new Intent(main, WebViewActivity.class).putExtra("flag", 1).putExtra("cpId", 30001).putExtra("lotteryName", "胜负彩");
        WebViewActivity sfc = Robolectric.buildActivity(WebViewActivity.class, rules).setup().get();
        // The title is the lottery name followed by 玩法规则.
        assertEquals("胜负彩玩法规则", sfc.getTitle().toString());
        url = loadedUrl((WebView) sfc.findViewById(R.id.webview));
        assertEquals(server.baseUrl() + "h5/rule?cpId=30001", url);
        assertTrue(fetch(url).contains("胜负彩玩法规则"));
    }

    @Test
    public void demoOpensInviteSharing() throws Exception {
        Main main = launch().get();
        // Demo is built straight from an intent, with Main already running.
        Demo demo = Robolectric.buildActivity(Demo.class, new Intent(main, Demo.class)).setup().get();
        click(demo, R.id.button);
        ShareInvite share = next(demo, ShareInvite.class);
        click(share, R.id.button);
        // Item 5 of the share list copies the link; item 0 reports a failed share in this test
        // setup.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        assertEquals("复制链接按钮", toast());
        click(share, R.id.button);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("分享失败啦", toast());
    }
}
