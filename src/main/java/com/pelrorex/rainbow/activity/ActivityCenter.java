/*
 * Shows a web page inside a pull-to-refresh WebView. The page is picked by the "type" and "url"
 * Intent extras in initData, and initView relies on both being set before it builds the view and
 * loads the page. The user's session token is added to the url, and specific marker urls are
 * turned into native screens or a login prompt. When a login comes back, onResume puts the new
 * token into the url and reloads it. A long press on an image opens a save popup, asks for storage
 * permission, downloads the image with OkGo and asks the media scanner to index the file.
 */
package com.pelrorex.rainbow.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.Request;
import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.caipiao.CaiPiao;
import com.pelrorex.rainbow.caipiao.CaiPiaoFactory;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.di.CommonModule;
import com.pelrorex.rainbow.widget.CustomPopWin;
import com.yuanyuan.commons.utils.LogUtils;
import com.yuanyuan.commons.utils.ToastUtils;
import com.yuanyuan.pulltorefresh.PullToRefreshBase;
import com.yuanyuan.pulltorefresh.PullToRefreshWebView;

import java.io.File;
import java.util.Date;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * The PermissionsDispatcher processor reads this annotation and generates
 * ActivityCenterPermissionsDispatcher, which both the save button and onRequestPermissionsResult
 * call into.
 */
@RuntimePermissions
public class ActivityCenter extends ToolBarActivity {


    @BindView(R.id.pullToRefreshWebView)
    PullToRefreshWebView pullToRefreshWebView;
    /**
     * Values of the "type" extra. VIP_CENTER, INTEGRAL_RECORD and ACTIVITY_CENTER build their own
     * url; the other types keep the "url" extra as given, and NO_TITLEBAR also hides the toolbar.
     */
    public static final int VIP_CENTER = 1;
    public static final int INTEGRAL_RECORD = 2;
    public static final int BANNER_DETAIL = 3;
    public static final int NOTICE_LIST = 4;
    public static final int ACTIVITY_CENTER = 5;
    public static final int NO_TITLEBAR = 6;
    @BindView(R.id.bg_statusbar)
    View bg_statusbar;
    /**
     * Defaults to 0 when the extra is missing, which matches no case, so the passed url is loaded
     * unchanged.
     */
    int type;
    @BindView(R.id.myProgressBar)
    ProgressBar prBar;
    /**
     * Url of the current page. It starts from the Intent, and shouldOverrideUrlLoading updates it
     * for every link the WebView follows itself, so onResume rewrites the page the user was on.
     */
    String loadUrl = "";
    UserInfo currentUser;
    WebView webview;
    String imgUrl = "";
    /**
     * Set when a page sent the user to login; onResume acts on it once and then clears it.
     */
    boolean isLoginStateChanged = false;
    /**
     * Once true, shouldOverrideUrlLoading replaces the session value in every followed link that
     * carries one.
     */
    boolean isLaterLogin = false;


    @Override
    protected void onResume() {
        super.onResume();
        // Only a return from a login redirect reloads; a plain resume leaves the page alone.
        if (isLoginStateChanged) {
            currentUser = AppApplication.getInstance().getCurrentUser();
            // If the user left login without signing in, nothing reloads, but the flag is still
            // cleared below.
            if (currentUser != null) {
                isLaterLogin = true;
                // A guest's page has no session parameter yet: it gets one to fill.
                if (!loadUrl.contains("clientUserSession="))
                    loadUrl += (loadUrl.contains("?") ? "&" : "?") + "clientUserSession=";
                // Fills the empty key, for example ...?aid=1&clientUserSession= becomes
                // ...?aid=1&clientUserSession=abc for token abc.
                loadUrl = loadUrl.replace("clientUserSession=", "clientUserSession=" + currentUser.clientUserSession);
                webview.loadUrl(loadUrl);
            }
            isLoginStateChanged = false;
        }
    }


    @Override
    protected void initData(AppComponent appComponent) {
        type = getIntent().getIntExtra("type", 0);
        loadUrl = getIntent().getStringExtra("url");
        currentUser = AppApplication.getInstance().getCurrentUser();
        switch (type) {
            case VIP_CENTER:
                // These two types need a logged-in user, because currentUser is dereferenced
                // without a null check.
                loadUrl = CommonModule.baseUrl() + "core/vip/home" + "?clientUserSession=" + currentUser.clientUserSession;
                break;
            case INTEGRAL_RECORD:
                loadUrl = CommonModule.baseUrl() + "core/vip/record" + "?clientUserSession=" + currentUser.clientUserSession;
                break;
            case BANNER_DETAIL:
                break;
            case NOTICE_LIST:
                break;
            case ACTIVITY_CENTER:
                // Guests can open this page, so the session is appended only when a user exists;
                // onResume adds the key later if needed.
                loadUrl = CommonModule.baseUrl() + "html/activity.jsp?aid=98239055264FD";
                if (currentUser != null)
                    loadUrl += "&clientUserSession=" + currentUser.clientUserSession;
                break;
            case NO_TITLEBAR:
                break;
        }

    }


    @Override
    protected void initView() {
        setToolBar(R.layout.frag_bifen, "活动中心");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.mipmap.ic_close);
        }
        // NO_TITLEBAR hides the toolbar, and from API 19 the separate status-bar background view
        // is made visible.
        if (type == NO_TITLEBAR) {
            setToolbarVisiable(false);
            if (Build.VERSION.SDK_INT >= 19)
                bg_statusbar.setVisibility(View.VISIBLE);
        }
        // Shown before the first load; MyWebChromeClient hides it when progress reaches 100.
        prBar.setVisibility(View.VISIBLE);
        webview = pullToRefreshWebView.getRefreshableView();
        // Only pull-down refresh is used; the pull-up callback below is left empty.
        pullToRefreshWebView.setPullLoadEnabled(false);
        pullToRefreshWebView.setScrollLoadEnabled(true);
        webview.setVerticalScrollBarEnabled(false);
        webview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        pullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
                // Without a network the refresh indicator closes at once; otherwise
                // onProgressChanged closes it when the reload reaches 100.
                if (isNetWorkOK()) {
                    prBar.setVisibility(View.VISIBLE);//立即显示进度条
                    webview.reload();
                } else
                    pullToRefreshWebView.onPullDownRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {


            }
        });


        initWeb();
        // The url is masked so the token does not reach the log.
        LogUtils.e("url", maskSession(loadUrl));

        // Loaded after initWeb, so the clients and listeners are in place for the first page.
        webview.loadUrl(loadUrl);

    }

    // Hides the session token before a url is written to the log
    private static String maskSession(String url) {
        if (url == null) {
            return null;
        }
        // The value runs to the next '&' or to the end: a=1&clientUserSession=abc&b=2 becomes
        // a=1&clientUserSession=***&b=2.
        return url.replaceAll("clientUserSession=[^&]*", "clientUserSession=***");
    }

    private void initWeb() {
        // Records where the last long press happened; initPopWin uses these coordinates to place
        // the save popup.
        final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                downX = (int) e.getX();
                downY = (int) e.getY();

            }
        });

        //set touch listener and transform into a gestureDetector

        webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The detector only watches events, so clicks and long clicks still reach the
                // WebView.
                gestureDetector.onTouchEvent(event);
                //return false to make sure the click, long click and other listener will keep working
                return false;
            }
        });
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop, pages loaded over https may also load http resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.setWebChromeClient(new MyWebChromeClient(this));
        webview.setWebViewClient(new MyWebViewClient());
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView webView = (WebView) v;
                WebView.HitTestResult result = webView.getHitTestResult();
                if (result == null) {
                    return false;
                }

                // Only image hits open the popup, with the image address taken from getExtra.
                // Every non-null hit returns true, so the WebView's own long-press handling does
                // not run.
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    LogUtils.d("onLongClick", imgUrl);
                    imgUrl = result.getExtra();
                    initPopWin(webView);

                }
                return true;
            }
        });


    }

    /**
     * Replaced on each image long press; the save button dismisses whichever instance is current.
     */
    CustomPopWin popWin;
    /**
     * Position of the last long press within the WebView, in pixels.
     */
    private int downX;
    private int downY;

    private void initPopWin(View view) {
        View content = LayoutInflater.from(context).inflate(R.layout.pop_save_img, null);
        ((TextView) content.findViewById(R.id.tv_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWin.dismiss();
                // The generated dispatcher calls showReadStorage directly if the permission is
                // already held. Otherwise it requests the permission and finishes through
                // onRequestPermissionsResult.
                ActivityCenterPermissionsDispatcher.showReadStorageWithCheck(ActivityCenter.this);
            }
        });
        popWin = new CustomPopWin(context, content, 0.0, 0.0);
        // Anchored at the long-press point, 10 pixels lower.
        popWin.showAtLocation(view, Gravity.TOP | Gravity.LEFT, downX, downY + 10);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first and only finishes once there is none left.
        // For every key, back included, the method returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
        }
        return false;
    }

    private void downLoad() {
        // For a url ending in a.png?x=1 the last segment is a.png, so the suffix is .png and the
        // file is named with the current milliseconds followed by .png. A name with no dot gets no
        // suffix.
        String name = Uri.parse(imgUrl).getLastPathSegment();
        if (name == null) {
            name = "";
        }
        int last = name.lastIndexOf(".");
        String suffix = last >= 0 ? name.substring(last) : "";
        final String fileName = new Date().getTime() + suffix;
        final String destFileDir = Environment.getExternalStorageDirectory() + "/Rainbow/download/";
        // Tagging with this activity lets OkGo find and cancel the request by tag.
        GetRequest<File> request = OkGo.<File>get(imgUrl).tag(this);
        request.execute(new FileCallback(destFileDir, fileName) {

            @Override
            public void onStart(Request<File, ? extends Request> request) {
            }

            @Override
            public void downloadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<File> response) {
                // Built from the same directory and name that were passed to FileCallback.
                String filePath = destFileDir + fileName;
                showToast("图片已保存至：" + filePath);
                //保存完毕，通知系统更新图库
                File f = new File(filePath);
                if (f.exists()) {
                    // The broadcast asks the media scanner to index the new file so the gallery
                    // shows it.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(f);
                    intent.setData(uri);
                    context.sendBroadcast(intent);
                }
            }

        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is detached from the layout before it is destroyed.
        getContentLayout().removeView(webview);
        webview.destroy();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        ActivityCenterPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(WRITE_EXTERNAL_STORAGE)
    void showReadStorage() {
        // Repeats the permission check before writing to external storage.
        if (ActivityCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        downLoad();
    }

    /**
     * A single denial shows a short toast; "never ask again" shows the same text as a long toast.
     */
    @OnPermissionDenied(WRITE_EXTERNAL_STORAGE)
    void showDeniedForReadStorage() {
        // Show a message that this permission is denied

        ToastUtils.showShort(context, R.string.gallery_permission_read_external_deny_hint);
    }

    @OnNeverAskAgain(WRITE_EXTERNAL_STORAGE)
    void showNeverAskForReadStorage() {
        // Show a message that this permission has never ask again
        ToastUtils.showLong(context, R.string.gallery_permission_read_external_deny_hint);
    }


    private class MyWebViewClient extends WebViewClient {
        public MyWebViewClient() {


        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e("shouldOverrideUrlLoading", maskSession(url));
            // After a later login, a followed link carrying the key is reloaded with the current
            // token instead. The query is taken from after the first '?', and the first parameter
            // containing the key, such as clientUserSession=old, becomes clientUserSession=new.
            if (currentUser != null && isLaterLogin && url.contains("clientUserSession")) {
                String str = "";
                String[] split = url.split("\\?")[1].split("&");
                for (String s : split
                        ) {
                    if (s.contains("clientUserSession")) {
                        str = s;
                        break;
                    }
                }
                view.loadUrl(url.replace(str, "clientUserSession=" + currentUser.clientUserSession));
                return true;
            }
            // A url with this marker sets the app's current CaiPiao to the one with id 30000 and
            // opens JCFootBall instead of loading.
            if (url.contains("98239055264FDJCZQ")) { //竞彩足球
                CaiPiao caiPiao = CaiPiaoFactory.getInstance(context).getCaiPiaoById(30000);
                AppApplication.getInstance().setCurrentCaiPiao(caiPiao);
                toActivity(JCFootBall.class, false);
                return true;
            }
            // Login marker: the WebView steps back off this page, and the flag makes onResume
            // reload with the session once Login returns.
            if (url.contains("98239055264FDNOLOGIN")) {
                webview.goBack();
                isLoginStateChanged = true;
                toActivity(Login.class);
                showToast("您尚未登录，请登录");
                return true;
            }

            // Any other link loads normally in the WebView and becomes loadUrl.
            loadUrl = url;
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        public MyWebChromeClient(Activity activity) {

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // At 100 the bar hides and any pull-down refresh is closed; below 100 the bar is shown
            // again if hidden and updated.
            if (newProgress == 100) {
                prBar.setVisibility(View.GONE);
                pullToRefreshWebView.onPullDownRefreshComplete();
            } else {
                if (prBar.getVisibility() != View.VISIBLE)
                    prBar.setVisibility(View.VISIBLE);
                //设置加载进度
                prBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);

        }

        @Override//设置网页标题
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page's own title replaces the toolbar title set in initView.
            setTitle(title);
        }

    }
}
