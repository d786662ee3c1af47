/*
 * Binds the views of the MyFragment layout to the fragment's fields and wires its click handlers,
 * then undoes all of it in unbind. The constructor looks up each view in source through the
 * Butterknife Utils helpers, which throw if a required id is missing or the view has the wrong
 * type. Clickable views get a DebouncingOnClickListener that forwards to target.onViewClicked, and
 * each of them is also kept in a view2131... field of this binding. unbind clears the target's
 * view fields, detaches every stored listener and drops the target, so it works once; a second
 * call throws IllegalStateException.
 */
package com.pelrorex.rainbow.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.commons.widget.RoundImageView;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * The fragment being bound, set in the constructor and nulled at the end of unbind, where null
   * serves as the already-unbound marker.
   */
  protected T target;

  /**
   * Each view2131... field holds one view that received a click listener, so unbind can detach it
   * later; there are nineteen such fields, matched one to one with the nineteen setOnClickListener
   * calls in the constructor.
   */
  private View view2131625121;

  private View view2131625123;

  private View view2131625179;

  private View view2131625126;

  private View view2131625081;

  private View view2131625127;

  private View view2131625129;

  private View view2131625131;

  private View view2131625130;

  private View view2131625161;

  private View view2131625165;

  private View view2131625167;

  private View view2131625169;

  private View view2131625171;

  private View view2131625173;

  private View view2131625175;

  private View view2131625177;

  private View view2131625180;

  private View view2131625181;

  /**
   * Must run on the UI thread with source holding every id looked up below; the lookups run in
   * order, so a missing or mistyped view throws partway through, with the fields assigned so far
   * left in place.
   */
  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch reference: for each clickable view it keeps the looked-up View long enough to
    // cast it into the target field, store it in this binding and attach the listener.
    View view;
    // view_status is taken as a plain View, so no cast check applies to it.
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.iv_vip_grade = Utils.findRequiredViewAsType(source, R.id.iv_vip_grade, "field 'iv_vip_grade'", ImageView.class);
    // The description names both the field and the click method so a failed lookup reports both;
    // finding and casting are separate steps so the same View instance can also be stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", RoundImageView.class);
    view2131625121 = view;
    // The listener captures the final target, and every one of them passes only the clicked view,
    // so the single onViewClicked method gets that view as its only way to tell which control
    // fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tv_fans' and method 'onViewClicked'");
    target.tv_fans = Utils.castView(view, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    view2131625123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'onViewClicked'");
    target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    view2131625179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get fields but no click handler, so unbind only nulls them and has no listener
    // to detach.
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_my_coupon = Utils.findRequiredViewAsType(source, R.id.tv_my_coupon, "field 'tv_my_coupon'", TextView.class);
    target.ibn_call_kefu = Utils.findRequiredViewAsType(source, R.id.ibn_call_kefu, "field 'ibn_call_kefu'", ImageButton.class);
    target.ibn_setting = Utils.findRequiredViewAsType(source, R.id.ibn_setting, "field 'ibn_setting'", ImageButton.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // ll_tg_manage takes clicks, while ll_tg_manage_parent and line_tg_manage below are only held
    // as fields.
    view = Utils.findRequiredView(source, R.id.ll_tg_manage, "field 'll_tg_manage' and method 'onViewClicked'");
    target.ll_tg_manage = Utils.castView(view, R.id.ll_tg_manage, "field 'll_tg_manage'", LinearLayout.class);
    view2131625126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_tg_manage_parent = Utils.findRequiredViewAsType(source, R.id.ll_tg_manage_parent, "field 'll_tg_manage_parent'", LinearLayout.class);
    // line_tg_manage stays a plain View, like view_status.
    target.line_tg_manage = Utils.findRequiredView(source, R.id.line_tg_manage, "field 'line_tg_manage'");
    target.ll_unlogin = Utils.findRequiredViewAsType(source, R.id.ll_unlogin, "field 'll_unlogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClicked'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    view2131625127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onViewClicked'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    view2131625129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_islogin = Utils.findRequiredViewAsType(source, R.id.rl_islogin, "field 'rl_islogin'", RelativeLayout.class);
    target.llAccountBtn = Utils.findRequiredViewAsType(source, R.id.llAccountBtn, "field 'llAccountBtn'", LinearLayout.class);
    // From here on the views only take clicks: the description names just the method, no target
    // field is set, and the binding's own view2131... field is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_chongzhi, "method 'onViewClicked'");
    view2131625131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tixian, "method 'onViewClicked'");
    view2131625130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhanghuzhongxin, "method 'onViewClicked'");
    view2131625161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_record, "method 'onViewClicked'");
    view2131625165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fund_details, "method 'onViewClicked'");
    view2131625167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_center, "method 'onViewClicked'");
    view2131625169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    view2131625171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onViewClicked'");
    view2131625173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_coupon, "method 'onViewClicked'");
    view2131625175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_reward, "method 'onViewClicked'");
    view2131625177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_task's listener is kept in view2131625081, and unbind detaches it through that same
    // field, so the field paired with each view matters rather than the order of declaration.
    view = Utils.findRequiredView(source, R.id.ll_task, "method 'onViewClicked'");
    view2131625081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onViewClicked'");
    view2131625180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qr_code, "method 'onViewClicked'");
    view2131625181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this version so the fields and listeners cleared
   * here are still released.
   */
  @CallSuper
  @Override
  public void unbind() {
    // The target is copied into a local before the check, so the null test and the clearing work
    // on the same reference; null means unbind already ran.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields lets the view hierarchy be released while the fragment
    // object lives on, and any later use of these fields fails with a NullPointerException.
    target.view_status = null;
    target.ll_head = null;
    target.iv_vip_grade = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_fans = null;
    target.tv_attention = null;
    target.tv_balance = null;
    target.tv_integral = null;
    target.tv_my_coupon = null;
    target.ibn_call_kefu = null;
    target.ibn_setting = null;
    target.swipeRefreshLayout = null;
    target.ll_tg_manage = null;
    target.ll_tg_manage_parent = null;
    target.line_tg_manage = null;
    target.ll_unlogin = null;
    target.btn_login = null;
    target.btn_register = null;
    target.rl_islogin = null;
    target.llAccountBtn = null;

    // Each stored view has its listener removed before its field is dropped; the listeners hold
    // the target captured in the constructor, so leaving them attached would keep the fragment
    // reachable from its views.
    view2131625121.setOnClickListener(null);
    view2131625121 = null;
    view2131625123.setOnClickListener(null);
    view2131625123 = null;
    view2131625179.setOnClickListener(null);
    view2131625179 = null;
    view2131625126.setOnClickListener(null);
    view2131625126 = null;
    view2131625127.setOnClickListener(null);
    view2131625127 = null;
    view2131625129.setOnClickListener(null);
    view2131625129 = null;
    view2131625131.setOnClickListener(null);
    view2131625131 = null;
    view2131625130.setOnClickListener(null);
    view2131625130 = null;
    view2131625161.setOnClickListener(null);
    view2131625161 = null;
    view2131625165.setOnClickListener(null);
    view2131625165 = null;
    view2131625167.setOnClickListener(null);
    view2131625167 = null;
    view2131625169.setOnClickListener(null);
    view2131625169 = null;
    view2131625171.setOnClickListener(null);
    view2131625171 = null;
    view2131625173.setOnClickListener(null);
    view2131625173 = null;
    view2131625175.setOnClickListener(null);
    view2131625175 = null;
    view2131625177.setOnClickListener(null);
    view2131625177 = null;
    view2131625081.setOnClickListener(null);
    view2131625081 = null;
    view2131625180.setOnClickListener(null);
    view2131625180 = null;
    view2131625181.setOnClickListener(null);
    view2131625181 = null;

    // Done last, this marks the binding as cleared for the check at the start of unbind.
    this.target = null;
  }
}
