/*
 * Binds layout_content and mypullToRefreshListView on a FundDetailsFragment from its inflated
 * view, and clears both on unbind.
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

public class FundDetailsFragment_ViewBinding<T extends FundDetailsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FundDetailsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted field name in the message.
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", FrameLayout.class);
    target.mypullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.mypullToRefreshListView, "field 'mypullToRefreshListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_content = null;
    target.mypullToRefreshListView = null;

    this.target = null;
  }
}
