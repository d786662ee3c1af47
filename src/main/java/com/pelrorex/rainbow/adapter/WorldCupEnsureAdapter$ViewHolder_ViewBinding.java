/*
 * Fills the row ViewHolder's view fields from a row layout by id, and clears them again on unbind.
 * ButterKnife.bind in the holder's constructor creates this binding, so the lookups run once per
 * inflated row.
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

public class WorldCupEnsureAdapter$ViewHolder_ViewBinding<T extends WorldCupEnsureAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WorldCupEnsureAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups throw when the id is absent or, for the typed ones, when the view has
    // another class, so a layout edit fails as soon as a row is inflated.
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tv_country_name = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tv_country_name'", TextView.class);
    target.tv_sp = Utils.findRequiredViewAsType(source, R.id.tv_sp, "field 'tv_sp'", TextView.class);
    target.tv_country_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_country_name_2, "field 'tv_country_name_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_delete = null;
    target.divider = null;
    target.tv_country_name = null;
    target.tv_sp = null;
    target.tv_country_name_2 = null;

    this.target = null;
  }
}
