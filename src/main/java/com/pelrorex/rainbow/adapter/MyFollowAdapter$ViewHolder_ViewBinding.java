/*
 * Wires the views of one follow-list row into the fields of a MyFollowAdapter.ViewHolder, and
 * later releases them. The constructor looks up each of the twelve views by id under source and
 * stores it in the matching holder field. unbind sets the same twelve fields back to null and
 * drops the target, so a second unbind call throws. The set of fields here has to match the
 * @BindView fields declared in the holder.
 */
package com.pelrorex.rainbow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.widget.RotateTextView;

public class MyFollowAdapter$ViewHolder_ViewBinding<T extends MyFollowAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the holder until unbind runs, and null after that; the null value is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public MyFollowAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id, or if the view found is not of the
    // given class; the quoted string names the field in that error.
    target.tv_follow_time = Utils.findRequiredViewAsType(source, R.id.tv_follow_time, "field 'tv_follow_time'", TextView.class);
    target.tv_team = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tv_team'", TextView.class);
    target.tv_changci = Utils.findRequiredViewAsType(source, R.id.tv_changci, "field 'tv_changci'", TextView.class);
    target.tv_touzhu = Utils.findRequiredViewAsType(source, R.id.tv_touzhu, "field 'tv_touzhu'", TextView.class);
    target.ll_touzhu_info = Utils.findRequiredViewAsType(source, R.id.ll_touzhu_info, "field 'll_touzhu_info'", LinearLayout.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_faqi_username = Utils.findRequiredViewAsType(source, R.id.tv_faqi_username, "field 'tv_faqi_username'", TextView.class);
    target.tv_follow_amount = Utils.findRequiredViewAsType(source, R.id.tv_follow_amount, "field 'tv_follow_amount'", TextView.class);
    target.tv_win_money = Utils.findRequiredViewAsType(source, R.id.tv_win_money, "field 'tv_win_money'", RotateTextView.class);
    target.rl_stop_time = Utils.findRequiredViewAsType(source, R.id.rl_stop_time, "field 'rl_stop_time'", RelativeLayout.class);
    target.layout_myfollow = Utils.findRequiredViewAsType(source, R.id.layout_myfollow, "field 'layout_myfollow'", LinearLayout.class);
    target.tv_stop_time = Utils.findRequiredViewAsType(source, R.id.tv_stop_time, "field 'tv_stop_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_follow_time = null;
    target.tv_team = null;
    target.tv_changci = null;
    target.tv_touzhu = null;
    target.ll_touzhu_info = null;
    target.tv_end_time = null;
    target.tv_faqi_username = null;
    target.tv_follow_amount = null;
    target.tv_win_money = null;
    target.rl_stop_time = null;
    target.layout_myfollow = null;
    target.tv_stop_time = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
