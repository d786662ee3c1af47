/*
 * Binds the layout_content and mypullToRefreshListView fields of AttentionFansFragment from an
 * inflated view and clears them in unbind. The constructor throws if either id is missing or has
 * the wrong view type.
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

public class AttentionFansFragment_ViewBinding<T extends AttentionFansFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AttentionFansFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", FrameLayout.class);
    target.mypullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.mypullToRefreshListView, "field 'mypullToRefreshListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_content = null;
    target.mypullToRefreshListView = null;

    // Dropping the reference means the binding no longer holds the fragment once the views are
    // released.
    this.target = null;
  }
}
