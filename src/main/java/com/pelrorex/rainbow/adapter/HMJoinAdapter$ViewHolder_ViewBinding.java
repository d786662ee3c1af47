/*
 * Binds the three views that both HMJoinAdapter row layouts share (nickname, money and percent) to
 * its ViewHolder, and nulls them on unbind. tv_xuhao and tv_win_money are not bound here; the
 * adapter looks them up itself. A repeated unbind throws.
 */
package com.pelrorex.rainbow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class HMJoinAdapter$ViewHolder_ViewBinding<T extends HMJoinAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HMJoinAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // These are required lookups, so both item_hm_join and item_buy_record_detail_join need all
    // three ids.
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_nickname = null;
    target.tv_money = null;
    target.tv_percent = null;

    this.target = null;
  }
}
