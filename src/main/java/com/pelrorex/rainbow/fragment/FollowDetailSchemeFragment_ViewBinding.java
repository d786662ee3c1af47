/*
 * Binds nine views of a FollowDetailSchemeFragment by id from a source view into the fragment's
 * fields, and unbind clears them again. All lookups run in the constructor, so an instance is
 * either fully bound or its constructor has thrown.
 */
package com.pelrorex.rainbow.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.widget.RotateTextView;

/**
 * Binds the scheme tab's header, bet rows and reward button; every id must be in frag_follow_info.
 */
public class FollowDetailSchemeFragment_ViewBinding<T extends FollowDetailSchemeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FollowDetailSchemeFragment_ViewBinding(T target, View source) {
    // Kept so that unbind can reach the same fragment later.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, and the message names the field.
    target.tv_changci = Utils.findRequiredViewAsType(source, R.id.tv_changci, "field 'tv_changci'", TextView.class);
    target.tv_team = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tv_team'", TextView.class);
    target.tv_touzhu = Utils.findRequiredViewAsType(source, R.id.tv_touzhu, "field 'tv_touzhu'", TextView.class);
    target.ll_touzhu_info = Utils.findRequiredViewAsType(source, R.id.ll_touzhu_info, "field 'll_touzhu_info'", LinearLayout.class);
    // Bound as a LinearLayout, so the view with this id must be one.
    target.rl_stop_time = Utils.findRequiredViewAsType(source, R.id.rl_stop_time, "field 'rl_stop_time'", LinearLayout.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_stop_time = Utils.findRequiredViewAsType(source, R.id.tv_stop_time, "field 'tv_stop_time'", TextView.class);
    target.tv_win_money = Utils.findRequiredViewAsType(source, R.id.tv_win_money, "field 'tv_win_money'", RotateTextView.class);
    target.tv_dashang = Utils.findRequiredViewAsType(source, R.id.tv_dashang, "field 'tv_dashang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // @CallSuper marks that a subclass overriding this method must call it, so these fields still
    // get cleared.
    T target = this.target;
    // A second unbind lands here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_changci = null;
    target.tv_team = null;
    target.tv_touzhu = null;
    target.ll_touzhu_info = null;
    target.rl_stop_time = null;
    target.tv_end_time = null;
    target.tv_stop_time = null;
    target.tv_win_money = null;
    target.tv_dashang = null;

    this.target = null;
  }
}
