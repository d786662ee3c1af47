/*
 * Wires a WorldCupEnsure screen to its layout. The constructor looks up fourteen views inside
 * source and stores them in the target's fields. It then attaches click listeners to four more
 * views (tv_add, tv_clear, btn_ensure, tv_jinmao_agreement), and all four forward to the target's
 * single onViewClicked handler. The four clickable views are also kept in private fields so that
 * unbind can detach their listeners later. unbind may run at most once after the constructor; it
 * nulls every field it filled and the target reference itself.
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

public class WorldCupEnsure_ViewBinding<T extends WorldCupEnsure> implements Unbinder {
  /**
   * The bound object; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can clear the tv_add listener; the other three view fields below do the
   * same for tv_clear, btn_ensure and tv_jinmao_agreement.
   */
  private View view2131231497;

  private View view2131231541;

  private View view2131230781;

  private View view2131231635;

  @UiThread
  public WorldCupEnsure_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch reference reused for each clickable view in turn, before it is copied into that
    // view's own field.
    View view;
    // Each lookup searches within source and throws if the id is absent or the view is not of the
    // requested class; the quoted string names the field in that error message.
    target.lv_match = Utils.findRequiredViewAsType(source, R.id.lv_match, "field 'lv_match'", NoScrollListView.class);
    target.et_beishu = Utils.findRequiredViewAsType(source, R.id.et_beishu, "field 'et_beishu'", EditText.class);
    target.tv_zhu_nun = Utils.findRequiredViewAsType(source, R.id.tv_zhu_nun, "field 'tv_zhu_nun'", TextView.class);
    target.tv_bixuan = Utils.findRequiredViewAsType(source, R.id.tv_bixuan, "field 'tv_bixuan'", TextView.class);
    target.tv_pass_type = Utils.findRequiredViewAsType(source, R.id.tv_pass_type, "field 'tv_pass_type'", TextView.class);
    target.tv_award_range = Utils.findRequiredViewAsType(source, R.id.tv_award_range, "field 'tv_award_range'", TextView.class);
    target.iv_allow_down = Utils.findRequiredViewAsType(source, R.id.iv_allow_down, "field 'iv_allow_down'", ImageView.class);
    target.free_pass_layout = Utils.findRequiredViewAsType(source, R.id.free_pass_layout, "field 'free_pass_layout'", LinearLayout.class);
    target.ll_selec_pass_type = Utils.findRequiredViewAsType(source, R.id.ll_selec_pass_type, "field 'll_selec_pass_type'", LinearLayout.class);
    target.zuhe_pass_layout = Utils.findRequiredViewAsType(source, R.id.zuhe_pass_layout, "field 'zuhe_pass_layout'", LinearLayout.class);
    target.pass_type_layout = Utils.findRequiredViewAsType(source, R.id.pass_type_layout, "field 'pass_type_layout'", ScrollView.class);
    target.pass_view_layout = Utils.findRequiredViewAsType(source, R.id.pass_view_layout, "field 'pass_view_layout'", FrameLayout.class);
    // view_cancel is taken as a plain View, so no class check is made for it.
    target.view_cancel = Utils.findRequiredView(source, R.id.view_cancel, "field 'view_cancel'");
    target.cb_jm_agreement = Utils.findRequiredViewAsType(source, R.id.cb_jm_agreement, "field 'cb_jm_agreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view2131231497 = view;
    // The debouncing listener drops rapid repeated clicks. Every clickable view here calls the
    // same onViewClicked and passes itself, so that handler must tell the views apart.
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
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onViewClicked'");
    view2131230781 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the clearing below work on one consistent reference.
    T target = this.target;
    // A second call fails here with a clear message rather than later on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_match = null;
    target.et_beishu = null;
    target.tv_zhu_nun = null;
    target.tv_bixuan = null;
    target.tv_pass_type = null;
    target.tv_award_range = null;
    target.iv_allow_down = null;
    target.free_pass_layout = null;
    target.ll_selec_pass_type = null;
    target.zuhe_pass_layout = null;
    target.pass_type_layout = null;
    target.pass_view_layout = null;
    target.view_cancel = null;
    target.cb_jm_agreement = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture target.
    view2131231497.setOnClickListener(null);
    view2131231497 = null;
    view2131231541.setOnClickListener(null);
    view2131231541 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131231635.setOnClickListener(null);
    view2131231635 = null;

    // Clearing target last marks this binding as used up for the check above.
    this.target = null;
  }
}
