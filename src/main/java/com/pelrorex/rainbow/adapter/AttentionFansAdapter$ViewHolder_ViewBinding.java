/*
 * Looks up the seven child views of one list row inside source and stores them in an
 * AttentionFansAdapter.ViewHolder; no click listeners are involved. unbind nulls those fields and
 * the target, and throws IllegalStateException if it runs a second time.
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

public class AttentionFansAdapter$ViewHolder_ViewBinding<T extends AttentionFansAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AttentionFansAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // iv_head must be a RoundImageView, matching the type of the holder's field.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RoundImageView.class);
    target.iv_vip_grade = Utils.findRequiredViewAsType(source, R.id.iv_vip_grade, "field 'iv_vip_grade'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_attention_num = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tv_attention_num'", TextView.class);
    target.tv_fans_num = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tv_fans_num'", TextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.tv_mutual_follow = Utils.findRequiredViewAsType(source, R.id.tv_mutual_follow, "field 'tv_mutual_follow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_head = null;
    target.iv_vip_grade = null;
    target.tv_nickname = null;
    target.tv_attention_num = null;
    target.tv_fans_num = null;
    target.tv_follow = null;
    target.tv_mutual_follow = null;

    // Nulling target is what makes the check at the start reject a repeated call.
    this.target = null;
  }
}
