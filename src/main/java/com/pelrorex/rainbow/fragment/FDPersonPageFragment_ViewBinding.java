/*
 * Binds the content frame, the pull-to-refresh list and the empty-data label into an
 * FDPersonPageFragment, and nulls them on unbind. The constructor throws if any of the three ids
 * is missing from the layout, and a second unbind also throws.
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
import com.yuanyuan.pulltorefresh.PullToRefreshRecyclerView;

public class FDPersonPageFragment_ViewBinding<T extends FDPersonPageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FDPersonPageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", FrameLayout.class);
    // The fragment reads this view in onActivityCreated, so binding must be done before then.
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_content = null;
    target.pullToRefreshRecyclerView = null;
    target.tv_no_data = null;

    // Clearing target marks the binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
