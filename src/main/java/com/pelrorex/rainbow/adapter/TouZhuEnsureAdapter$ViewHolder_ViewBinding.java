/*
 * Binds the six views of one TouZhuEnsureAdapter row to its ViewHolder fields by id, and clears
 * them in unbind. Each lookup is required and type-checked. Once target is null, another unbind
 * call throws.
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

public class TouZhuEnsureAdapter$ViewHolder_ViewBinding<T extends TouZhuEnsureAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public TouZhuEnsureAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", ImageView.class);
    target.tv_wanfa = Utils.findRequiredViewAsType(source, R.id.tv_wanfa, "field 'tv_wanfa'", TextView.class);
    target.tv_haoma = Utils.findRequiredViewAsType(source, R.id.tv_haoma, "field 'tv_haoma'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, this check makes unbind usable only once per instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.divider = null;
    target.tv_wanfa = null;
    target.tv_haoma = null;
    target.tv_count = null;
    target.tv_money = null;
    target.iv_delete = null;

    this.target = null;
  }
}
