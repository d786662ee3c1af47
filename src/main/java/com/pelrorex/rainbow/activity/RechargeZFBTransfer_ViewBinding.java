/*
 * Binds one click for RechargeZFBTransfer: the iv_recharge view gets a debounced listener that
 * calls target.onViewClicked, and unbind removes it and clears the target, working only once.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class RechargeZFBTransfer_ViewBinding<T extends RechargeZFBTransfer> implements Unbinder {
  protected T target;

  private View ivRechargeView;

  @UiThread
  public RechargeZFBTransfer_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only the listener is wanted; no field on the target is set, so the view is kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_recharge, "method 'onViewClicked'");
    ivRechargeView = view;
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
    // A second unbind call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    ivRechargeView.setOnClickListener(null);
    ivRechargeView = null;

    this.target = null;
  }
}
