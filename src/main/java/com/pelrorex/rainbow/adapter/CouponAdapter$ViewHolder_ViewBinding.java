/*
 * Binds the coupon background container and the date label of a CouponAdapter row by resource id,
 * and clears them on unbind. The constructor throws for a missing or wrongly typed view. A second
 * unbind throws because the first one nulled the target.
 */
package com.pelrorex.rainbow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class CouponAdapter$ViewHolder_ViewBinding<T extends CouponAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CouponAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_deadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tv_deadline'", TextView.class);
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_deadline = null;
    target.ll_coupon = null;

    this.target = null;
  }
}
