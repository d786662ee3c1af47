/*
 * Wires the five views of a BuyRecordAdapter row into its ViewHolder by resource id and clears
 * them on unbind. Each lookup throws if the id is missing or the view has another type. unbind
 * nulls the fields and then the target, so a second call throws IllegalStateException.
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

public class BuyRecordAdapter$ViewHolder_ViewBinding<T extends BuyRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BuyRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Runs on the UI thread, with the inflated item_buy_record row as source.
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_buy_account = Utils.findRequiredViewAsType(source, R.id.tv_buy_account, "field 'tv_buy_account'", TextView.class);
    target.tv_caipiao_type = Utils.findRequiredViewAsType(source, R.id.tv_caipiao_type, "field 'tv_caipiao_type'", TextView.class);
    target.tv_win_account = Utils.findRequiredViewAsType(source, R.id.tv_win_account, "field 'tv_win_account'", TextView.class);
    target.tv_buy_date = Utils.findRequiredViewAsType(source, R.id.tv_buy_date, "field 'tv_buy_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so no field is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_logo = null;
    target.tv_buy_account = null;
    target.tv_caipiao_type = null;
    target.tv_win_account = null;
    target.tv_buy_date = null;

    this.target = null;
  }
}
