/*
 * Binds TiXianSuccess to its layout. The constructor stores the three time text views in the
 * target's fields and attaches debouncing click listeners to tv_continue and tv_back, both
 * forwarding to onViewClicked. Those two views are held only in private fields, since the target
 * has no field for them, so unbind can detach the listeners. unbind clears the fields, then the
 * listeners, then target, and throws IllegalStateException if called again.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class TiXianSuccess_ViewBinding<T extends TiXianSuccess> implements Unbinder {
  protected T target;

  private View view2131231546;

  private View view2131231503;

  @UiThread
  public TiXianSuccess_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_tixian_sq = Utils.findRequiredViewAsType(source, R.id.tv_tixian_sq, "field 'tv_tixian_sq'", TextView.class);
    target.tv_bank_hand = Utils.findRequiredViewAsType(source, R.id.tv_bank_hand, "field 'tv_bank_hand'", TextView.class);
    target.tv_daozhang = Utils.findRequiredViewAsType(source, R.id.tv_daozhang, "field 'tv_daozhang'", TextView.class);
    // Found without a cast because only the click listener is needed for this view.
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onViewClicked'");
    view2131231546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131231503 = view;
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
    // target is nulled at the end of unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_tixian_sq = null;
    target.tv_bank_hand = null;
    target.tv_daozhang = null;

    // view2131231546 holds tv_continue and view2131231503 holds tv_back, as assigned in the
    // constructor.
    view2131231546.setOnClickListener(null);
    view2131231546 = null;
    view2131231503.setOnClickListener(null);
    view2131231503 = null;

    this.target = null;
  }
}
