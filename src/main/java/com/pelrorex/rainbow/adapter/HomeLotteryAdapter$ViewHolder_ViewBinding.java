/*
 * Looks up the name, message and logo views of a HomeLotteryAdapter.ViewHolder when it is bound,
 * and nulls them on unbind. A lookup throws at once if an id is missing or has the wrong type, and
 * a second unbind throws because the target is already cleared.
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

public class HomeLotteryAdapter$ViewHolder_ViewBinding<T extends HomeLotteryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeLotteryAdapter$ViewHolder_ViewBinding(T target, View source) {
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

    // Cleared last so a repeat unbind fails on the null check above.
    this.target = null;
  }
}
