/*
 * Connects a JCBasketBallEnsure screen to its layout. The constructor stores thirteen looked-up
 * views in the target's fields and attaches click listeners to nine views, all forwarding to the
 * target's onViewClicked. Each clickable view is also kept in a private field. unbind uses those
 * fields to detach the listeners after nulling the target's fields. The binding must be built on
 * the main thread, and unbind may run only once.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.commons.widget.NoScrollListView;

public class JCBasketBallEnsure_ViewBinding<T extends JCBasketBallEnsure> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses null as its already-released marker.
   */
  protected T target;

  /**
   * Also stored in target.view_cancel. It is the only one of the nine clickable views with a
   * target field.
   */
  private View view2131558737;

  /**
   * The remaining private views are click-only. These fields are the sole references unbind has to
   * them.
   */
  private View view2131558739;

  private View view2131558736;

  private View view2131558756;

  private View view2131559121;

  private View view2131559122;

  private View view2131559118;

  private View view2131559117;

  private View view2131559120;

  /**
   * Must run on the main thread. Each lookup throws if an id is absent from source or the view has
   * another class, and the quoted name appears in that error.
   */
  @UiThread
  public JCBasketBallEnsure_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lv_match = Utils.findRequiredViewAsType(source, R.id.lv_match, "field 'lv_match'", NoScrollListView.class);
    target.et_beishu = Utils.findRequiredViewAsType(source, R.id.et_beishu, "field 'et_beishu'", EditText.class);
    target.tv_zhu_nun = Utils.findRequiredViewAsType(source, R.id.tv_zhu_nun, "field 'tv_zhu_nun'", TextView.class);
    target.tv_bixuan = Utils.findRequiredViewAsType(source, R.id.tv_bixuan, "field 'tv_bixuan'", TextView.class);
    target.tv_pass_type = Utils.findRequiredViewAsType(source, R.id.tv_pass_type, "field 'tv_pass_type'", TextView.class);
    target.tv_award_range = Utils.findRequiredViewAsType(source, R.id.tv_award_range, "field 'tv_award_range'", TextView.class);
    target.iv_allow_down = Utils.findRequiredViewAsType(source, R.id.iv_allow_down, "field 'iv_allow_down'", ImageView.class);
    target.free_pass_layout = Utils.findRequiredViewAsType(source, R.id.free_pass_layout, "field 'free_pass_layout'", LinearLayout.class);
    target.zuhe_pass_layout = Utils.findRequiredViewAsType(source, R.id.zuhe_pass_layout, "field 'zuhe_pass_layout'", LinearLayout.class);
    target.pass_type_layout = Utils.findRequiredViewAsType(source, R.id.pass_type_layout, "field 'pass_type_layout'", ScrollView.class);
    target.pass_view_layout = Utils.findRequiredViewAsType(source, R.id.pass_view_layout, "field 'pass_view_layout'", FrameLayout.class);
    // No cast is needed because the target field is a plain View, so the found view is assigned
    // directly.
    view = Utils.findRequiredView(source, R.id.view_cancel, "field 'view_cancel' and method 'onViewClicked'");
    target.view_cancel = view;
    view2131558737 = view;
    // All nine listeners call the same onViewClicked with the clicked view, so that method has to
    // tell them apart by id. Debouncing drops a repeat click that arrives before the earlier one
    // has been released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_jm_agreement = Utils.findRequiredViewAsType(source, R.id.cb_jm_agreement, "field 'cb_jm_agreement'", CheckBox.class);
    // Found without a type check because only its click is used.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view2131558739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    view2131558736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hemai, "method 'onViewClicked'");
    view2131558756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onViewClicked'");
    view2131559121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selec_pass_type, "method 'onViewClicked'");
    view2131559122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jinmao_agreement, "method 'onViewClicked'");
    view2131559118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beishu_sub, "method 'onViewClicked'");
    view2131559117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beishu_add, "method 'onViewClicked'");
    view2131559120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super. A second call throws IllegalStateException,
   * because the first call leaves target null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the target outlive its views without keeping them reachable.
    target.lv_match = null;
    target.et_beishu = null;
    target.tv_zhu_nun = null;
    target.tv_bixuan = null;
    target.tv_pass_type = null;
    target.tv_award_range = null;
    target.iv_allow_down = null;
    target.free_pass_layout = null;
    target.zuhe_pass_layout = null;
    target.pass_type_layout = null;
    target.pass_view_layout = null;
    // view_cancel is nulled with the other fields, while its listener is removed below through the
    // private copy.
    target.view_cancel = null;
    target.cb_jm_agreement = null;

    // Each listener is removed before its reference is dropped. A listener left in place would
    // keep target reachable from that view, since each one captures it.
    view2131558737.setOnClickListener(null);
    view2131558737 = null;
    view2131558739.setOnClickListener(null);
    view2131558739 = null;
    view2131558736.setOnClickListener(null);
    view2131558736 = null;
    view2131558756.setOnClickListener(null);
    view2131558756 = null;
    view2131559121.setOnClickListener(null);
    view2131559121 = null;
    view2131559122.setOnClickListener(null);
    view2131559122 = null;
    view2131559118.setOnClickListener(null);
    view2131559118 = null;
    view2131559117.setOnClickListener(null);
    view2131559117 = null;
    view2131559120.setOnClickListener(null);
    view2131559120 = null;

    // Cleared last, so the null check at the top rejects any later call.
    this.target = null;
  }
}
