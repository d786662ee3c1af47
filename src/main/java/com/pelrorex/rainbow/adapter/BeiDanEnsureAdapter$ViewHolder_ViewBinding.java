/*
 * Wires the six fixed views of a BeiDanEnsureAdapter row into its ViewHolder by resource id, and
 * later clears them again. The constructor runs on the UI thread with the inflated row as source.
 * unbind nulls every field and then the target, so a second call finds a null target and throws
 * IllegalStateException.
 */
package com.pelrorex.rainbow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class BeiDanEnsureAdapter$ViewHolder_ViewBinding<T extends BeiDanEnsureAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BeiDanEnsureAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, so every
    // row layout the adapter inflates must contain all six of these ids.
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.btn_dan = Utils.findRequiredViewAsType(source, R.id.btn_dan, "field 'btn_dan'", Button.class);
    target.tv_hostName = Utils.findRequiredViewAsType(source, R.id.tv_hostName, "field 'tv_hostName'", TextView.class);
    target.tv_vs = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'tv_vs'", TextView.class);
    target.tv_guestName = Utils.findRequiredViewAsType(source, R.id.tv_guestName, "field 'tv_guestName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.divider = null;
    target.iv_delete = null;
    target.btn_dan = null;
    target.tv_hostName = null;
    target.tv_vs = null;
    target.tv_guestName = null;

    this.target = null;
  }
}
