/*
 * Connects FDPersonPage to its layout. The constructor finds each required view by id in source,
 * casts it and stores it in the matching field of target. The attention and reward views get click
 * listeners that call onViewClicked. unbind undoes this by clearing every bound field and removing
 * both listeners.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.commons.widget.RoundImageView;

public class FDPersonPage_ViewBinding<T extends FDPersonPage> implements Unbinder {
  protected T target;

  /**
   * The attention view is kept here so unbind can remove its click listener.
   */
  private View view2131231499;

  /**
   * The reward view is kept here so unbind can remove its click listener.
   */
  private View view2131231729;

  @UiThread
  public FDPersonPage_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has a different type, and the
    // description string names the field in that error.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RoundImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.iv_vip_grade = Utils.findRequiredViewAsType(source, R.id.iv_vip_grade, "field 'iv_vip_grade'", ImageView.class);
    target.tv_follow_nun = Utils.findRequiredViewAsType(source, R.id.tv_follow_nun, "field 'tv_follow_nun'", TextView.class);
    target.tv_fans_num = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tv_fans_num'", TextView.class);
    target.tv_total_prize = Utils.findRequiredViewAsType(source, R.id.tv_total_prize, "field 'tv_total_prize'", TextView.class);
    target.tv_profit_rate = Utils.findRequiredViewAsType(source, R.id.tv_profit_rate, "field 'tv_profit_rate'", TextView.class);
    target.tv_total_times = Utils.findRequiredViewAsType(source, R.id.tv_total_times, "field 'tv_total_times'", TextView.class);
    target.ll_recent_state = Utils.findRequiredViewAsType(source, R.id.ll_recent_state, "field 'll_recent_state'", LinearLayout.class);
    // The view is looked up once and then cast, so the same reference serves the field, the saved
    // copy used by unbind and the listener.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'onViewClicked'");
    target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    view2131231499 = view;
    // DebouncingOnClickListener keeps quick repeated taps from each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reward, "field 'tv_reward' and method 'onViewClicked'");
    target.tv_reward = Utils.castView(view, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    view2131231729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_nickname = null;
    target.iv_vip_grade = null;
    target.tv_follow_nun = null;
    target.tv_fans_num = null;
    target.tv_total_prize = null;
    target.tv_profit_rate = null;
    target.tv_total_times = null;
    target.ll_recent_state = null;
    target.tv_attention = null;
    target.tv_reward = null;
    target.tv_no_data = null;
    target.tabLayout = null;
    target.viewpager = null;

    view2131231499.setOnClickListener(null);
    view2131231499 = null;
    view2131231729.setOnClickListener(null);
    view2131231729 = null;
  }
}
