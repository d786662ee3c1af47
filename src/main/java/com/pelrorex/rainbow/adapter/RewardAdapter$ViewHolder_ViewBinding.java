/*
 * Connects a RewardAdapter.ViewHolder to its row layout. The constructor finds five required
 * views: three texts, a RoundImageView for the head image and an ImageView for the grade icon.
 * unbind clears them so the holder no longer refers to the row.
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
import com.yuanyuan.commons.widget.RoundImageView;

public class RewardAdapter$ViewHolder_ViewBinding<T extends RewardAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RewardAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    // iv_head is looked up as RoundImageView, so the layout view with this id must be of that type
    // or the lookup fails.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RoundImageView.class);
    target.iv_vip_grade = Utils.findRequiredViewAsType(source, R.id.iv_vip_grade, "field 'iv_vip_grade'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_nickname = null;
    target.tv_time = null;
    target.tv_msg = null;
    target.iv_head = null;
    target.iv_vip_grade = null;

    this.target = null;
  }
}
