/*
 * Wires the eleven row views of FollowAdapter's ViewHolder to its fields from a row view, and
 * clears them again. The constructor looks up each id in the source view and casts it to the
 * field's type. unbind nulls those same fields and then drops the holder, so it can succeed only
 * once per binding.
 */
package com.pelrorex.rainbow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.commons.widget.RoundImageView;

public class FollowAdapter$ViewHolder_ViewBinding<T extends FollowAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled. The constructor sets it and unbind nulls it, which is how a second
   * unbind call is detected.
   */
  protected T target;

  @UiThread
  public FollowAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing from the
    // source view or the view has another type, so a row without iv_head cannot be bound at all.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RoundImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_lottery_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_name, "field 'tv_lottery_name'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_min_follow = Utils.findRequiredViewAsType(source, R.id.tv_min_follow, "field 'tv_min_follow'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_follow_num = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tv_follow_num'", TextView.class);
    target.tv_follow_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_follow_total_amount, "field 'tv_follow_total_amount'", TextView.class);
    target.tv_manner = Utils.findRequiredViewAsType(source, R.id.tv_manner, "field 'tv_manner'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_tatal_prize = Utils.findRequiredViewAsType(source, R.id.tv_tatal_prize, "field 'tv_tatal_prize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeating it throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iv_head = null;
    target.tv_nickname = null;
    target.tv_lottery_name = null;
    target.tv_description = null;
    target.tv_min_follow = null;
    target.tv_end_time = null;
    target.tv_follow_num = null;
    target.tv_follow_total_amount = null;
    target.tv_manner = null;
    target.tv_buy = null;
    target.tv_tatal_prize = null;

    this.target = null;
  }
}
