/*
 * Binds six HeMaiFragment views from its inflated layout and wires the tv_no_data click to
 * onViewClicked. unbind reverses both steps.
 */
package com.pelrorex.rainbow.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.pulltorefresh.PullToRefreshListView;

public class HeMaiFragment_ViewBinding<T extends HeMaiFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View tvNoDataView;

  @UiThread
  public HeMaiFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", FrameLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_no_data is looked up once as a plain View, so the same view both fills the field and gets
    // the listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_no_data, "field 'tv_no_data' and method 'onViewClicked'");
    target.tv_no_data = Utils.castView(view, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    tvNoDataView = view;
    // The debouncing listener ignores a click that comes right after another one, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.pullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_status = null;
    target.layout_content = null;
    target.tv_title = null;
    target.tv_no_data = null;
    target.tabLayout = null;
    target.pullToRefreshListView = null;

    // The listener is removed as well, because it holds the target and would otherwise keep the
    // fragment reachable from the view.
    tvNoDataView.setOnClickListener(null);
    tvNoDataView = null;

    this.target = null;
  }
}
