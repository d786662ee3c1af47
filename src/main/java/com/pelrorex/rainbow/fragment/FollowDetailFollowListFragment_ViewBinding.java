/*
 * Connects the four annotated view fields of FollowDetailFollowListFragment to views in the
 * inflated layout, and clears them again on unbind. The constructor keeps the fragment as target
 * so that unbind can null the same fields and then drop the target.
 */
package com.pelrorex.rainbow.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.pulltorefresh.PullToRefreshRecyclerView;

public class FollowDetailFollowListFragment_ViewBinding<T extends FollowDetailFollowListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FollowDetailFollowListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change shows up as soon as binding runs.
    target.tv_yongjin = Utils.findRequiredViewAsType(source, R.id.tv_yongjin, "field 'tv_yongjin'", TextView.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.layout_gendan = Utils.findRequiredViewAsType(source, R.id.layout_gendan, "field 'layout_gendan'", LinearLayout.class);
  }

  /**
   * The recyclerView field is not bound here; the fragment reads it from the pull-to-refresh
   * wrapper in onActivityCreated.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Since target is nulled at the end, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_yongjin = null;
    target.pullToRefreshRecyclerView = null;
    target.tv_no_data = null;
    target.layout_gendan = null;

    this.target = null;
  }
}
