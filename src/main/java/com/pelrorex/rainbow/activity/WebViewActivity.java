/*
 * Shows one web page in a WebView with a progress bar under the toolbar. initData turns the "flag"
 * extra into a title and an address and resolves a relative address against the app's base URL.
 * When "needlogin" is set and a user is logged in, it also appends the session as a query
 * parameter. initView then builds the page with that title and loads the address. Back moves
 * through the page history before leaving the screen.
 */
package com.pelrorex.rainbow.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.di.CommonModule;

/**
 * 网页：flag 0 玩法规则，1 胜负彩/任九规则，2 帮助中心，3 关于我们，4 广告，5 我的彩金券，7 用户协议，8 支付，9 在线客服
 */
public class WebViewActivity extends ToolBarActivity {

    ProgressBar prBar;
    WebView webview;
    String title;
    String loadUrl;

    @Override
    protected void initData(AppComponent appComponent) {
        // Flags 4, 5, 8 and 9 keep the address passed in "webUrl". Any flag value not listed keeps
        // it too, and leaves title null.
        int flag = getIntent().getIntExtra("flag", 0);
        loadUrl = getIntent().getStringExtra("webUrl");
        switch (flag) {
            case 0:
                // currentCaiPiao comes from the base class; its name builds the title and its id
                // goes into the cpId parameter.
                title = currentCaiPiao.getName() + "玩法规则";
                loadUrl = "h5/rule?cpId=" + currentCaiPiao.getId();
                break;
            case 1:
                // Unlike flag 0, the name and id come from the intent, so the rules of any lottery
                // can be opened.
                title = getIntent().getStringExtra("lotteryName") + "玩法规则";
                loadUrl = "h5/rule?cpId=" + getIntent().getIntExtra("cpId", 0);
                break;
            case 2:
                title = "帮助中心";
                loadUrl = "h5/help";
                break;
            case 3:
                title = "关于我们";
                loadUrl = "h5/about";
                break;
            case 4:
                title = "活动详情";
                break;
            case 5:
                title = "我的彩金券";
                break;
            case 7:
                title = "用户协议";
                loadUrl = "h5/agreement";
                break;
            case 8:
                String body = getIntent().getStringExtra("body");
                // An empty or absent "body" extra falls back to the default title.
                title = TextUtils.isEmpty(body) ? "充值" : body;
                break;
            case 9:
                title = "在线客服";
                break;
        }
        // Relative addresses are pages of the app's own server.
        if (!loadUrl.startsWith("http")) {
            loadUrl = CommonModule.baseUrl() + loadUrl;
        }
        UserInfo currentUser = AppApplication.getInstance().getCurrentUser();
        // Example: "h5/help" becomes the base URL + "h5/help?clientUserSession=" + session, while
        // "h5/rule?cpId=3" gets "&clientUserSession=" because it already has a query.
        if (getIntent().getBooleanExtra("needlogin", false) && currentUser != null) {
            loadUrl += (loadUrl.contains("?") ? "&" : "?") + "clientUserSession=" + currentUser.clientUserSession;
        }
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_webview, title);
        prBar = (ProgressBar) findViewById(R.id.myProgressBar);
        webview = (WebView) findViewById(R.id.webview);
        // JavaScript is enabled, and a plain WebViewClient keeps link navigation inside this
        // WebView rather than handing it to another app.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                prBar.setProgress(newProgress);
                // The bar hides at 100 and shows again as soon as the next load reports progress
                // below that.
                prBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        webview.loadUrl(loadUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first; the screen closes only when there is no page
        // to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is released explicitly when the screen is destroyed.
        webview.destroy();
    }
}
