/*
 * Binds the title TextView into a DiscoveryFragment and sends clicks on the two rows to its single
 * onViewClicked method. The clicked view is passed along so the fragment can tell the rows apart
 * by id. Each row's view is kept so unbind can detach its listener; unbind then nulls everything
 * and throws on a second call.
 */
package com.pelrorex.rainbow.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class DiscoveryFragment_ViewBinding<T extends DiscoveryFragment> implements Unbinder {
  protected T target;

  private View llDrawNoticeView;

  private View llActivityCenterView;

  @UiThread
  public DiscoveryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for both rows, while the two fields keep each reference for unbind.
    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_draw_notice, "method 'onViewClicked'");
    llDrawNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked row, which the fragment switches on by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_center, "method 'onViewClicked'");
    llActivityCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;

    // Each listener is cleared before its field is dropped, so no row keeps a path to the
    // fragment.
    llDrawNoticeView.setOnClickListener(null);
    llDrawNoticeView = null;
    llActivityCenterView.setOnClickListener(null);
    llActivityCenterView = null;

    this.target = null;
  }
}
