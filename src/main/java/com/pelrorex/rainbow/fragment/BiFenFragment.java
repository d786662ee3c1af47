/*
 * Shows the page at the base URL plus html/live.html in a pull-to-refresh WebView, with a progress
 * bar and a tap-to-retry view for when there is no network. On API 19 and above, a spacer view is
 * sized to the status bar height. Pull-down reloads the page when the network is available, and
 * MyWebChromeClient hides the bar and closes the header once progress reaches 100. The initial
 * load and the retry tap both check the network first and show tv_no_data instead of loading when
 * it is down.
 */
package com.pelrorex.rainbow.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.common.BaseFragment;
import com.pelrorex.rainbow.di.CommonModule;
import com.yuanyuan.commons.utils.LogUtils;
import com.yuanyuan.commons.utils.ScreenUtils;
import com.yuanyuan.pulltorefresh.PullToRefreshBase;
import com.yuanyuan.pulltorefresh.PullToRefreshWebView;

public class BiFenFragment extends BaseFragment {
    @BindView(R.id.bg_statusbar)
    View bg_statusbar;
    /**
     * Built once per fragment instance; the initial load and every retry use this same address.
     */
    String url = CommonModule.baseUrl() + "html/live.html";
    @BindView(R.id.layout_content)
    FrameLayout layout_content;
    @BindView(R.id.pullToRefreshWebView)
    PullToRefreshWebView pullToRefreshWebView;
    @BindView(R.id.myProgressBar)
    ProgressBar prBar;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    WebView webview;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_bifen, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On API 19 and above the spacer is made visible and given the status bar's height. On
        // older versions it keeps its layout state.
        if (Build.VERSION.SDK_INT >= 19) {
            bg_statusbar.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(mContext));
            bg_statusbar.setLayoutParams(params);
        }

        webview = pullToRefreshWebView.getRefreshableView();
        pullToRefreshWebView.setPullLoadEnabled(false);
        pullToRefreshWebView.setScrollLoadEnabled(true);
        webview.setVerticalScrollBarEnabled(false);
        webview.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        pullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
                if (isNetWorkOK()) {
                    // The header is not closed here; MyWebChromeClient closes it when progress
                    // reaches 100.
                    webview.reload();
                    tv_no_data.setVisibility(View.INVISIBLE);
                } else {
                    // Without a network no reload starts, so the header is closed at once and the
                    // retry view is shown.
                    pullToRefreshWebView.onPullDownRefreshComplete();
                    tv_no_data.setVisibility(View.VISIBLE);
                }
            }

            // Pull-up has no action; only pull-down refresh is used.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {

            }
        });
        // initWeb must run before the first loadUrl so that the clients and the JavaScript setting
        // apply to that load.
        initWeb();
        LogUtils.e("url",url);
        if (isNetWorkOK()) {
            webview.loadUrl(url);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tapping the no-network view retries the URL if the network is back and otherwise keeps the
     * view shown.
     */
    @OnClick(R.id.tv_no_data)
    public void onViewClicked() {
        if (isNetWorkOK()) {
            webview.loadUrl(url);
            tv_no_data.setVisibility(View.INVISIBLE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb() {
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebChromeClient(new MyWebChromeClient(getActivity()));
        // MyWebViewClient is the client in effect after this method returns, so link handling
        // follows its rules.
        webview.setWebViewClient(new MyWebViewClient());
    }


    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e("shouldOverrideUrlLoading", url);
            // Returning false lets the WebView load the requested URL in place, after logging it.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.e("onPageStarted", url);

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
            LogUtils.e("onProgressChanged", newProgress + "");
            // At 100 the bar is hidden and any open pull-down header is closed. Below that the bar
            // is made visible if needed and set to the current value, so a reload shows it again.
            if (newProgress == 100) {
                prBar.setVisibility(View.GONE);
                pullToRefreshWebView.onPullDownRefreshComplete();
            } else {
                if (prBar.getVisibility() != View.VISIBLE) {
                    prBar.setVisibility(View.VISIBLE);
                }
                prBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
