// Stand-in for the yuanyuan pull-to-refresh library's PullToRefreshWebView: pull-down-to-refresh around a WebView.
package com.yuanyuan.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class PullToRefreshWebView extends PullToRefreshBase<WebView> {

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected WebView createRefreshableView(Context context) {
        return new WebView(context);
    }
}
