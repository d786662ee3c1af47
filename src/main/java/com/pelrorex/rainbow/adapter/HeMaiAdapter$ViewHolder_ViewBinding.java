/*
 * Wires each view field of an HeMaiAdapter.ViewHolder to its view inside a row layout, and clears
 * those fields again on request. The constructor does every lookup up front, so a missing or
 * mistyped id fails when the row is bound rather than at first use. unbind then drops the
 * references and marks the binding spent, so it can run only once per binding.
 */
package com.pelrorex.rainbow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class HeMaiAdapter$ViewHolder_ViewBinding<T extends HeMaiAdapter.ViewHolder> implements Unbinder {
  /**
   * Held until unbind nulls it; a null here is how unbind detects a repeat call.
   */
  protected T target;

  @UiThread
  public HeMaiAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not an
    // ImageView, naming the quoted field in the message; the lines below follow the same rule for
    // their types.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_winning_rate = Utils.findRequiredViewAsType(source, R.id.tv_winning_rate, "field 'tv_winning_rate'", TextView.class);
    target.tv_lottery_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_name, "field 'tv_lottery_name'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.tv_canyu_num = Utils.findRequiredViewAsType(source, R.id.tv_canyu_num, "field 'tv_canyu_num'", TextView.class);
    target.tv_left_money = Utils.findRequiredViewAsType(source, R.id.tv_left_money, "field 'tv_left_money'", TextView.class);
    target.pb_percent = Utils.findRequiredViewAsType(source, R.id.pb_percent, "field 'pb_percent'", ProgressBar.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and the field clears all work on one snapshot.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_head = null;
    target.tv_nickname = null;
    target.tv_winning_rate = null;
    target.tv_lottery_name = null;
    target.tv_total_money = null;
    target.tv_canyu_num = null;
    target.tv_left_money = null;
    target.pb_percent = null;
    target.tv_end_time = null;
    target.tv_buy = null;
    target.tv_percent = null;

    // Cleared last, so a second unbind hits the IllegalStateException above instead of clearing
    // again.
    this.target = null;
  }
}
