/*
 * Looks up the fragment's content frame and pull-to-refresh list by id and stores them in its
 * fields, failing if either is missing. unbind nulls both fields and the target, so a second call
 * throws IllegalStateException.
 */
package com.pelrorex.rainbow.tuiguang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.pulltorefresh.PullToRefreshListView;

public class YJDetailFragment_ViewBinding<T extends YJDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public YJDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both views must exist in frag_buy_record, because onActivityCreated uses them without
    // checking.
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", FrameLayout.class);
    target.mypullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.mypullToRefreshListView, "field 'mypullToRefreshListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_content = null;
    target.mypullToRefreshListView = null;

    this.target = null;
  }
}
