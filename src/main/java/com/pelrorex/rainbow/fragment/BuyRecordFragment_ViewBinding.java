/*
 * Binds two views from an inflated layout into a BuyRecordFragment's fields and clears them again
 * on unbind. The constructor runs once per view hierarchy, and unbind may be called only once
 * after it.
 */
package com.pelrorex.rainbow.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.pulltorefresh.PullToRefreshListView;

public class BuyRecordFragment_ViewBinding<T extends BuyRecordFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BuyRecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the string names the field in that error.
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", FrameLayout.class);
    target.mypullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.mypullToRefreshListView, "field 'mypullToRefreshListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_content = null;
    target.mypullToRefreshListView = null;

    this.target = null;
  }
}
