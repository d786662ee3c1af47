/*
 * Connects a HeMaiDetail screen to its layout. The constructor looks up each required view under
 * the given root, stores it in a field of the target, and routes clicks from two views to the
 * target's onClick. Those two clickable views are also kept in private fields, so unbind can
 * detach their listeners later. Construction must come before unbind, and unbind may run only
 * once. After it, every view field of the target that this class set is null and the binding holds
 * nothing.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.commons.widget.NoScrollListView;

/**
 * Generic in T so that a subclass of HeMaiDetail can be bound by the same code. The direct
 * assignments below require the target's view fields and onClick to be visible from this package.
 */
public class HeMaiDetail_ViewBinding<T extends HeMaiDetail> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Same view as target.tv_see_more. It is kept here so unbind can remove its listener after the
   * target field is nulled.
   */
  private View view2131558718;

  /**
   * Click-only view with no target field, so this reference is the only way unbind can reach it.
   */
  private View view2131558756;

  /**
   * Must run on the main thread. Each lookup throws if the id is missing from source or the view
   * has the wrong class, and the quoted text names the field or method in that error. A layout
   * missing any of these ids therefore fails here, not later with a null field.
   */
  @UiThread
  public HeMaiDetail_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the views that need a click listener, whether or not they also fill a field.
    View view;
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_lottery_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_name, "field 'tv_lottery_name'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_serial_num = Utils.findRequiredViewAsType(source, R.id.tv_serial_num, "field 'tv_serial_num'", TextView.class);
    target.pb_percent = Utils.findRequiredViewAsType(source, R.id.pb_percent, "field 'pb_percent'", ProgressBar.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.tv_left_money = Utils.findRequiredViewAsType(source, R.id.tv_left_money, "field 'tv_left_money'", TextView.class);
    target.tv_zigou = Utils.findRequiredViewAsType(source, R.id.tv_zigou, "field 'tv_zigou'", TextView.class);
    target.tv_ticheng = Utils.findRequiredViewAsType(source, R.id.tv_ticheng, "field 'tv_ticheng'", TextView.class);
    target.tv_baodi = Utils.findRequiredViewAsType(source, R.id.tv_baodi, "field 'tv_baodi'", TextView.class);
    target.tv_canyu_num = Utils.findRequiredViewAsType(source, R.id.tv_canyu_num, "field 'tv_canyu_num'", TextView.class);
    target.tv_open_type = Utils.findRequiredViewAsType(source, R.id.tv_open_type, "field 'tv_open_type'", TextView.class);
    target.ll_fangan_detail = Utils.findRequiredViewAsType(source, R.id.ll_fangan_detail, "field 'll_fangan_detail'", LinearLayout.class);
    target.lv_fangan_detail = Utils.findRequiredViewAsType(source, R.id.lv_fangan_detail, "field 'lv_fangan_detail'", NoScrollListView.class);
    target.lv_canyu_detail = Utils.findRequiredViewAsType(source, R.id.lv_canyu_detail, "field 'lv_canyu_detail'", NoScrollListView.class);
    target.et_beishu = Utils.findRequiredViewAsType(source, R.id.et_beishu, "field 'et_beishu'", EditText.class);
    target.tv_tou_money = Utils.findRequiredViewAsType(source, R.id.tv_tou_money, "field 'tv_tou_money'", TextView.class);
    target.tv_touzhu_info = Utils.findRequiredViewAsType(source, R.id.tv_touzhu_info, "field 'tv_touzhu_info'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_tag_wanfa = Utils.findRequiredViewAsType(source, R.id.tv_tag_wanfa, "field 'tv_tag_wanfa'", TextView.class);
    target.tv_tag_touzhu = Utils.findRequiredViewAsType(source, R.id.tv_tag_touzhu, "field 'tv_tag_touzhu'", TextView.class);
    target.tv_tag_sp = Utils.findRequiredViewAsType(source, R.id.tv_tag_sp, "field 'tv_tag_sp'", TextView.class);
    target.tv_tag_caiguo = Utils.findRequiredViewAsType(source, R.id.tv_tag_caiguo, "field 'tv_tag_caiguo'", TextView.class);
    // Found untyped first, so the same view can both be cast into the field and get a listener.
    view = Utils.findRequiredView(source, R.id.tv_see_more, "field 'tv_see_more' and method 'onClick'");
    target.tv_see_more = Utils.castView(view, R.id.tv_see_more, "field 'tv_see_more'", TextView.class);
    view2131558718 = view;
    // A debounced listener drops a click that arrives before an earlier debounced click has been
    // released on the main thread. p0 is the clicked view, so onClick can tell tv_see_more from
    // btn_ensure by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_issue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tv_issue'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.ll_jc_detail_head = Utils.findRequiredViewAsType(source, R.id.ll_jc_detail_head, "field 'll_jc_detail_head'", LinearLayout.class);
    target.ll_canyu_detail = Utils.findRequiredViewAsType(source, R.id.ll_canyu_detail, "field 'll_canyu_detail'", LinearLayout.class);
    // Looked up only for its click. The target has no field for this view.
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onClick'");
    view2131558756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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

    // Nulling each field lets the target outlive its views without keeping them reachable.
    target.iv_head = null;
    target.tv_nickname = null;
    target.tv_lottery_name = null;
    target.tv_end_time = null;
    target.tv_serial_num = null;
    target.pb_percent = null;
    target.tv_percent = null;
    target.tv_total_money = null;
    target.tv_left_money = null;
    target.tv_zigou = null;
    target.tv_ticheng = null;
    target.tv_baodi = null;
    target.tv_canyu_num = null;
    target.tv_open_type = null;
    target.ll_fangan_detail = null;
    target.lv_fangan_detail = null;
    target.lv_canyu_detail = null;
    target.et_beishu = null;
    target.tv_tou_money = null;
    target.tv_touzhu_info = null;
    target.tv_create_time = null;
    target.tv_tag_wanfa = null;
    target.tv_tag_touzhu = null;
    target.tv_tag_sp = null;
    target.tv_tag_caiguo = null;
    target.tv_see_more = null;
    target.tv_issue = null;
    target.tv_state = null;
    target.ll_jc_detail_head = null;
    target.ll_canyu_detail = null;

    // The anonymous listeners capture target, so leaving them set would keep the target reachable
    // from these views.
    view2131558718.setOnClickListener(null);
    view2131558718 = null;
    view2131558756.setOnClickListener(null);
    view2131558756 = null;

    // Cleared last, after the fields and listeners, so the null check at the top rejects any later
    // call.
    this.target = null;
  }
}
