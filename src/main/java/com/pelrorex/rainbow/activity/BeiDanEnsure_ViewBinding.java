/*
 * Connects a BeiDanEnsure screen's layout to its fields and its single click handler. The
 * constructor looks up thirteen views into target fields and hooks nine clickable views. Every
 * clickable view forwards to the same target.onViewClicked, which must tell them apart by the id
 * of the view it receives. Lookups throw when an id is missing or the view has the wrong type, so
 * the layout must hold every id. Each clickable view is also kept in a private field so unbind can
 * detach its listener. unbind runs once and leaves all bound target fields null.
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

public class BeiDanEnsure_ViewBinding<T extends BeiDanEnsure> implements Unbinder {
  protected T target;

  /**
   * Keeps the view_cancel view so unbind can remove its click listener. Each other view field
   * below does the same for one clickable id.
   */
  private View view2131231855;

  private View view2131231497;

  private View view2131231541;

  private View view2131231616;

  private View view2131230781;

  private View view2131231168;

  private View view2131231635;

  private View view2131231514;

  private View view2131231513;

  @UiThread
  public BeiDanEnsure_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every click lookup. Its value is copied into a private field before the next
    // lookup overwrites it.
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
    // view_cancel is both a target field and clickable. It is looked up once as a plain View and
    // used for both roles, so its field type is View, not a subclass.
    view = Utils.findRequiredView(source, R.id.view_cancel, "field 'view_cancel' and method 'onViewClicked'");
    target.view_cancel = view;
    view2131231855 = view;
    // The DebouncingOnClickListener drops a repeat click that arrives before its main-thread
    // re-enable runs. A fast double tap on cancel therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_jm_agreement = Utils.findRequiredViewAsType(source, R.id.cb_jm_agreement, "field 'cb_jm_agreement'", CheckBox.class);
    // Click-only views get no target field. After this point the view is reachable only through
    // the private field, which is exactly what unbind needs to detach it.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view2131231497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    view2131231541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hemai, "method 'onViewClicked'");
    view2131231616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button shares onViewClicked with the other eight views. Its handling depends
    // entirely on the target checking the id R.id.btn_ensure.
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onViewClicked'");
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selec_pass_type, "method 'onViewClicked'");
    view2131231168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jinmao_agreement, "method 'onViewClicked'");
    view2131231635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sub and add views for the multiplier are separate ids. Both call the same handler, which
    // has to branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_beishu_sub, "method 'onViewClicked'");
    view2131231514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beishu_add, "method 'onViewClicked'");
    view2131231513 = view;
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
    // Guards against a double unbind. The first call sets target to null at its end, so a second
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    // Only the field is cleared here. The listener on this same view is removed below through
    // view2131231855.
    target.view_cancel = null;
    target.cb_jm_agreement = null;

    // Removing each listener drops the anonymous listener's reference to target. Without this, the
    // views could keep the screen object reachable after unbinding.
    view2131231855.setOnClickListener(null);
    view2131231855 = null;
    view2131231497.setOnClickListener(null);
    view2131231497 = null;
    view2131231541.setOnClickListener(null);
    view2131231541 = null;
    view2131231616.setOnClickListener(null);
    view2131231616 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131231168.setOnClickListener(null);
    view2131231168 = null;
    view2131231635.setOnClickListener(null);
    view2131231635 = null;
    view2131231514.setOnClickListener(null);
    view2131231514 = null;
    view2131231513.setOnClickListener(null);
    view2131231513 = null;

    // Cleared last, so the guard above trips only after a complete unbind.
    this.target = null;
  }
}
