/*
 * Binds FundDetailsAdapter's ViewHolder fields to the five views of a fund-details row and clears
 * them on unbind. Each lookup is required and type-checked, so a missing id or a wrong view class
 * fails when the holder is built. unbind throws if it is called a second time.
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

public class FundDetailsAdapter$ViewHolder_ViewBinding<T extends FundDetailsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FundDetailsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_changed_account = Utils.findRequiredViewAsType(source, R.id.tv_changed_account, "field 'tv_changed_account'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    // iv_allow_in is bound as a plain ImageView, matching the field type in the holder.
    target.iv_allow_in = Utils.findRequiredViewAsType(source, R.id.iv_allow_in, "field 'iv_allow_in'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_name = null;
    target.tv_time = null;
    target.tv_changed_account = null;
    target.tv_balance = null;
    target.iv_allow_in = null;

    // Dropping the target last is what makes the null check above reject a repeat call.
    this.target = null;
  }
}
