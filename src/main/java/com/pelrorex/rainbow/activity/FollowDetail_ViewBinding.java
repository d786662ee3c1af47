/*
 * Binds FollowDetail's views: the constructor finds each required view by id under source, casts
 * it into the matching activity field, and gives the six clickable ones a
 * DebouncingOnClickListener that forwards to onViewClicked. Each clickable view is also kept in
 * its own field so that unbind can remove its listener. unbind nulls every view field on the
 * activity, drops the listeners and then clears target, so a second unbind call throws.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.commons.widget.RoundImageView;

public class FollowDetail_ViewBinding<T extends FollowDetail> implements Unbinder {
  /**
   * Set to null at the end of unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This and the five fields below hold the clickable views only so unbind can clear their
   * listeners.
   */
  private View view2131230970;

  private View view2131231499;

  private View view2131231512;

  private View view2131231584;

  private View view2131230987;

  private View view2131230958;

  @UiThread
  public FollowDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, with the field and method names in the
    // message.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", RoundImageView.class);
    view2131230970 = view;
    // The debouncing listener drops a further click that arrives before the first has been
    // processed, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.iv_vip_grade = Utils.findRequiredViewAsType(source, R.id.iv_vip_grade, "field 'iv_vip_grade'", ImageView.class);
    target.tv_lianhong = Utils.findRequiredViewAsType(source, R.id.tv_lianhong, "field 'tv_lianhong'", TextView.class);
    target.tv_tatal_prize = Utils.findRequiredViewAsType(source, R.id.tv_tatal_prize, "field 'tv_tatal_prize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'onViewClicked'");
    target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    view2131231499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_programe_description = Utils.findRequiredViewAsType(source, R.id.tv_programe_description, "field 'tv_programe_description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_beishu, "field 'tv_beishu' and method 'onViewClicked'");
    target.tv_beishu = Utils.castView(view, R.id.tv_beishu, "field 'tv_beishu'", TextView.class);
    view2131231512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_copy_money = Utils.findRequiredViewAsType(source, R.id.tv_copy_money, "field 'tv_copy_money'", TextView.class);
    target.rl_follow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'rl_follow'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sub_touzhu, "field 'iv_sub_touzhu' and method 'onViewClicked'");
    target.iv_sub_touzhu = Utils.castView(view, R.id.iv_sub_touzhu, "field 'iv_sub_touzhu'", ImageView.class);
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_touzhu, "field 'iv_add_touzhu' and method 'onViewClicked'");
    target.iv_add_touzhu = Utils.castView(view, R.id.iv_add_touzhu, "field 'iv_add_touzhu'", ImageView.class);
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.tv_zigou = Utils.findRequiredViewAsType(source, R.id.tv_zigou, "field 'tv_zigou'", TextView.class);
    target.tv_gendan = Utils.findRequiredViewAsType(source, R.id.tv_gendan, "field 'tv_gendan'", TextView.class);
    target.tv_start_touzhu = Utils.findRequiredViewAsType(source, R.id.tv_start_touzhu, "field 'tv_start_touzhu'", TextView.class);
    target.tv_jingcai_type = Utils.findRequiredViewAsType(source, R.id.tv_jingcai_type, "field 'tv_jingcai_type'", TextView.class);
    target.tv_chuhao = Utils.findRequiredViewAsType(source, R.id.tv_chuhao, "field 'tv_chuhao'", TextView.class);
    target.tv_huibao_sp = Utils.findRequiredViewAsType(source, R.id.tv_huibao_sp, "field 'tv_huibao_sp'", TextView.class);
    // tv_follow has no field on the activity; it is only looked up to get a click listener, and is
    // kept just in view2131231584.
    view = Utils.findRequiredView(source, R.id.tv_follow, "method 'onViewClicked'");
    view2131231584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_head = null;
    target.tv_nickname = null;
    target.iv_vip_grade = null;
    target.tv_lianhong = null;
    target.tv_tatal_prize = null;
    target.tv_attention = null;
    target.tv_programe_description = null;
    target.tv_beishu = null;
    target.tv_copy_money = null;
    target.rl_follow = null;
    target.iv_sub_touzhu = null;
    target.iv_add_touzhu = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.tv_fans = null;
    target.tv_zigou = null;
    target.tv_gendan = null;
    target.tv_start_touzhu = null;
    target.tv_jingcai_type = null;
    target.tv_chuhao = null;
    target.tv_huibao_sp = null;

    // Removing the listeners stops them from holding the activity through target after unbinding.
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
    view2131231499.setOnClickListener(null);
    view2131231499 = null;
    view2131231512.setOnClickListener(null);
    view2131231512 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131230958.setOnClickListener(null);
    view2131230958 = null;
    view2131231584.setOnClickListener(null);
    view2131231584 = null;

    // Clearing target last marks the binding as released for the check above.
    this.target = null;
  }
}
