/*
 * Binds five views of BiFenFragment by id and routes clicks on tv_no_data to onViewClicked through
 * a debouncing listener. It keeps its own reference to that view so unbind can detach the
 * listener, then it nulls every bound field and its target. A missing id or wrong view type fails
 * in the constructor, and a second unbind throws.
 */
package com.pelrorex.rainbow.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.pulltorefresh.PullToRefreshWebView;

public class BiFenFragment_ViewBinding<T extends BiFenFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.tv_no_data so the click listener can still be removed after the
   * fragment's fields are cleared.
   */
  private View tvNoDataView;

  @UiThread
  public BiFenFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.bg_statusbar = Utils.findRequiredView(source, R.id.bg_statusbar, "field 'bg_statusbar'");
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", FrameLayout.class);
    target.pullToRefreshWebView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshWebView, "field 'pullToRefreshWebView'", PullToRefreshWebView.class);
    target.prBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'prBar'", ProgressBar.class);
    View view;
    // The description string names both the field and the click method, so a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_no_data, "field 'tv_no_data' and method 'onViewClicked'");
    target.tv_no_data = Utils.castView(view, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    tvNoDataView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is a final parameter so this anonymous listener can capture it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bg_statusbar = null;
    target.layout_content = null;
    target.pullToRefreshWebView = null;
    target.prBar = null;
    target.tv_no_data = null;

    // Removing the listener stops the view from calling back into the fragment after unbind.
    tvNoDataView.setOnClickListener(null);
    tvNoDataView = null;

    this.target = null;
  }
}
