/*
 * Binds one YJReportFormAdapter row to its ViewHolder. The constructor finds the root layout and
 * four text views by id and assigns them, raising an error if any is missing or has another type.
 * unbind clears them and may run only once; calling it again throws IllegalStateException.
 */
package com.pelrorex.rainbow.tuiguang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class YJReportFormAdapter$ViewHolder_ViewBinding<T extends YJReportFormAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public YJReportFormAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ll_root is the view the adapter gives a click listener, so the whole row is the tap target.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_consumer_num = Utils.findRequiredViewAsType(source, R.id.tv_consumer_num, "field 'tv_consumer_num'", TextView.class);
    target.tv_consume_amount = Utils.findRequiredViewAsType(source, R.id.tv_consume_amount, "field 'tv_consume_amount'", TextView.class);
    target.tv_yj_income = Utils.findRequiredViewAsType(source, R.id.tv_yj_income, "field 'tv_yj_income'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_root = null;
    target.tv_time = null;
    target.tv_consumer_num = null;
    target.tv_consume_amount = null;
    target.tv_yj_income = null;

    this.target = null;
  }
}
