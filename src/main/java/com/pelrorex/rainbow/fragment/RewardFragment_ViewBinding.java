/*
 * Finds the three views RewardFragment uses in the given hierarchy and assigns them to its fields,
 * each lookup throwing if the id is missing or the view has another type. unbind nulls those
 * fields and the stored target, and throws IllegalStateException if it is called again.
 */
package com.pelrorex.rainbow.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.pulltorefresh.PullToRefreshListView;

public class RewardFragment_ViewBinding<T extends RewardFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RewardFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", FrameLayout.class);
    target.mypullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.mypullToRefreshListView, "field 'mypullToRefreshListView'", PullToRefreshListView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_content = null;
    target.mypullToRefreshListView = null;
    target.textview = null;

    // Clearing target last is what makes a second unbind fail the null check above.
    this.target = null;
  }
}
