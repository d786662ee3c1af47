/*
 * Attaches click listeners to BuySuccess's three buttons, tv_continue, tv_buy_record and tv_draw.
 * All three forward to the same target.onViewClicked, which tells them apart by view id. No fields
 * of the target are bound. unbind detaches all three listeners and drops the target.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class BuySuccess_ViewBinding<T extends BuySuccess> implements Unbinder {
  protected T target;

  /**
   * The three view fields are kept only so unbind can detach their listeners.
   */
  private View view2131231546;

  private View view2131231529;

  private View view2131231567;

  @UiThread
  public BuySuccess_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from source, so the layout must contain all
    // three buttons.
    view2131231546 = Utils.findRequiredView(source, R.id.tv_continue, "method 'onViewClicked'");
    view2131231546.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131231529 = Utils.findRequiredView(source, R.id.tv_buy_record, "method 'onViewClicked'");
    view2131231529.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131231567 = Utils.findRequiredView(source, R.id.tv_draw, "method 'onViewClicked'");
    view2131231567.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second call throws here, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131231546.setOnClickListener(null);
    view2131231546 = null;
    view2131231529.setOnClickListener(null);
    view2131231529 = null;
    view2131231567.setOnClickListener(null);
    view2131231567 = null;

    this.target = null;
  }
}
