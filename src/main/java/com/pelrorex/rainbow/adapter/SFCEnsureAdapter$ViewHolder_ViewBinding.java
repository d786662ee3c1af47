/*
 * Binds the views of one SFCEnsureAdapter row to the fields of its ViewHolder, and clears them
 * again. The constructor looks up twelve views by id in the row's root view and assigns each one,
 * cast to its expected widget type, to the matching holder field. unbind nulls the same twelve
 * fields and then drops the target. After that a second unbind call throws, so each binding
 * instance can be cleared only once.
 */
package com.pelrorex.rainbow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class SFCEnsureAdapter$ViewHolder_ViewBinding<T extends SFCEnsureAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the holder from construction until unbind; null means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public SFCEnsureAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong widget type makes binding fail, and the
    // message names the quoted field.
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_leagueName = Utils.findRequiredViewAsType(source, R.id.tv_leagueName, "field 'tv_leagueName'", TextView.class);
    target.tv_hostName = Utils.findRequiredViewAsType(source, R.id.tv_hostName, "field 'tv_hostName'", TextView.class);
    target.tv_guestName = Utils.findRequiredViewAsType(source, R.id.tv_guestName, "field 'tv_guestName'", TextView.class);
    target.tv_dan = Utils.findRequiredViewAsType(source, R.id.tv_dan, "field 'tv_dan'", TextView.class);
    target.tv_zhu_s = Utils.findRequiredViewAsType(source, R.id.tv_zhu_s, "field 'tv_zhu_s'", TextView.class);
    target.ll_zhu_s = Utils.findRequiredViewAsType(source, R.id.ll_zhu_s, "field 'll_zhu_s'", LinearLayout.class);
    target.tv_ping = Utils.findRequiredViewAsType(source, R.id.tv_ping, "field 'tv_ping'", TextView.class);
    target.ll_ping = Utils.findRequiredViewAsType(source, R.id.ll_ping, "field 'll_ping'", LinearLayout.class);
    target.tv_zhu_fu = Utils.findRequiredViewAsType(source, R.id.tv_zhu_fu, "field 'tv_zhu_fu'", TextView.class);
    target.ll_zhu_fu = Utils.findRequiredViewAsType(source, R.id.ll_zhu_fu, "field 'll_zhu_fu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes unbind one-shot, because this.target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.divider = null;
    target.iv_delete = null;
    target.tv_leagueName = null;
    target.tv_hostName = null;
    target.tv_guestName = null;
    target.tv_dan = null;
    target.tv_zhu_s = null;
    target.ll_zhu_s = null;
    target.tv_ping = null;
    target.ll_ping = null;
    target.tv_zhu_fu = null;
    target.ll_zhu_fu = null;

    // Dropping the reference lets the holder and its views be collected even if this binder stays
    // alive.
    this.target = null;
  }
}
