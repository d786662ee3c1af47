/*
 * ButterKnife binding for DrawNumberHistory: the constructor sets the page's
 * mypullToRefreshListView from the source view, and unbind clears that field and then the stored
 * target.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.pulltorefresh.PullToRefreshListView;

/**
 * Binds DrawNumberHistory's pull-to-refresh list from the inflated layout; a missing id or wrong type throws
 * at bind time.
 */
public class DrawNumberHistory_ViewBinding<T extends DrawNumberHistory> implements Unbinder {
  protected T target;

  @UiThread
  public DrawNumberHistory_ViewBinding(T target, View source) {
    this.target = target;

    target.mypullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.mypullToRefreshListView, "field 'mypullToRefreshListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mypullToRefreshListView = null;

    // Dropping the page reference lets the page be collected after unbind.
    this.target = null;
  }
}
