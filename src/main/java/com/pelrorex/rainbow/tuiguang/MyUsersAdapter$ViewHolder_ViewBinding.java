/*
 * Binds a row's nine views into the holder's fields by resource ID, and unbind clears them again.
 * The constructor looks up each view in the given source view. unbind may be called once, after
 * which target is null.
 */
package com.pelrorex.rainbow.tuiguang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class MyUsersAdapter$ViewHolder_ViewBinding<T extends MyUsersAdapter.ViewHolder> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; it serves as the marker of whether the bindings
   * are still live.
   */
  protected T target;

  @UiThread
  public MyUsersAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the row layout or the view is not of
    // the given class. The layout must therefore contain all nine IDs with matching types.
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_register_time = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tv_register_time'", TextView.class);
    target.tv_yj = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'tv_yj'", TextView.class);
    target.tv_sales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tv_sales'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_agent_grade = Utils.findRequiredViewAsType(source, R.id.tv_agent_grade, "field 'tv_agent_grade'", TextView.class);
    target.tv_set_yj = Utils.findRequiredViewAsType(source, R.id.tv_set_yj, "field 'tv_set_yj'", TextView.class);
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    target.iv_vip_grade = Utils.findRequiredViewAsType(source, R.id.iv_vip_grade, "field 'iv_vip_grade'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_user_name = null;
    target.tv_register_time = null;
    target.tv_yj = null;
    target.tv_sales = null;
    target.tv_balance = null;
    target.tv_agent_grade = null;
    target.tv_set_yj = null;
    target.tv_recharge = null;
    target.iv_vip_grade = null;

    // Clearing target last is what makes the check above fail on repeated calls.
    this.target = null;
  }
}
