/*
 * Binds ActivityCenter's three view fields from the inflated layout and clears them again on
 * unbind. A required view that is missing or of the wrong type fails with a message naming the
 * field.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.pulltorefresh.PullToRefreshWebView;

public class ActivityCenter_ViewBinding<T extends ActivityCenter> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityCenter_ViewBinding(T target, View source) {
    this.target = target;

    target.pullToRefreshWebView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshWebView, "field 'pullToRefreshWebView'", PullToRefreshWebView.class);
    target.prBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'prBar'", ProgressBar.class);
    target.bg_statusbar = Utils.findRequiredView(source, R.id.bg_statusbar, "field 'bg_statusbar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullToRefreshWebView = null;
    target.prBar = null;
    target.bg_statusbar = null;

    this.target = null;
  }
}
