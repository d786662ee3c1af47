/*
 * Connects a RechargeAdapter.ViewHolder to its row layout. The constructor looks up four required
 * views in the source view, two images and two texts, and unbind clears them again.
 */
package com.pelrorex.rainbow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class RechargeAdapter$ViewHolder_ViewBinding<T extends RechargeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_pay_image = Utils.findRequiredViewAsType(source, R.id.iv_pay_image, "field 'iv_pay_image'", ImageView.class);
    target.tv_pay_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tv_pay_name'", TextView.class);
    target.tv_pay_describe = Utils.findRequiredViewAsType(source, R.id.tv_pay_describe, "field 'tv_pay_describe'", TextView.class);
    target.iv_tick = Utils.findRequiredViewAsType(source, R.id.iv_tick, "field 'iv_tick'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_pay_image = null;
    target.tv_pay_name = null;
    target.tv_pay_describe = null;
    target.iv_tick = null;

    this.target = null;
  }
}
