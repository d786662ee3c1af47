/*
 * Assigns the name text, message text and logo image of a lottery entry row to the matching
 * Enter11x5Adapter.ViewHolder fields, and nulls them on unbind. A missing id or a view of the
 * wrong type makes the lookup fail at bind time. unbind is allowed once; a second call throws
 * because target is already null.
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

public class Enter11x5Adapter$ViewHolder_ViewBinding<T extends Enter11x5Adapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public Enter11x5Adapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_lottery_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_name, "field 'tv_lottery_name'", TextView.class);
    target.tv_lottery_msg = Utils.findRequiredViewAsType(source, R.id.tv_lottery_msg, "field 'tv_lottery_msg'", TextView.class);
    target.iv_lottery_logo = Utils.findRequiredViewAsType(source, R.id.iv_lottery_logo, "field 'iv_lottery_logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_lottery_name = null;
    target.tv_lottery_msg = null;
    target.iv_lottery_logo = null;

    this.target = null;
  }
}
