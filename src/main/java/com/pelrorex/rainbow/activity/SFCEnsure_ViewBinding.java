/*
 * Connects SFCEnsure's view fields and click handling to a layout. The constructor finds each
 * required view under source by id, casting it to the field's type, and gives the five clickable
 * views a DebouncingOnClickListener that forwards to target.onViewClicked. The clickable views are
 * kept in private fields so unbind can detach their listeners. unbind then clears every bound
 * field and the target, and a second call fails.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.commons.widget.NoScrollListView;

public class SFCEnsure_ViewBinding<T extends SFCEnsure> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Holds the tv_add view so unbind can remove its listener; the four fields below do the same for
   * tv_clear, btn_hemai, btn_ensure and tv_jinmao_agreement.
   */
  private View view2131231497;

  private View view2131231541;

  private View view2131230783;

  private View view2131230781;

  private View view2131231635;

  @UiThread
  public SFCEnsure_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the view is missing or of
    // another type, so the layout must contain all four ids.
    target.lv_match = Utils.findRequiredViewAsType(source, R.id.lv_match, "field 'lv_match'", NoScrollListView.class);
    target.et_beishu = Utils.findRequiredViewAsType(source, R.id.et_beishu, "field 'et_beishu'", EditText.class);
    target.tv_zhu_nun = Utils.findRequiredViewAsType(source, R.id.tv_zhu_nun, "field 'tv_zhu_nun'", TextView.class);
    target.cb_jm_agreement = Utils.findRequiredViewAsType(source, R.id.cb_jm_agreement, "field 'cb_jm_agreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view2131231497 = view;
    // The debouncing listener drops a click that follows another too quickly, then hands the view
    // to onViewClicked, which switches on its id.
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
    view = Utils.findRequiredView(source, R.id.btn_hemai, "method 'onViewClicked'");
    view2131230783 = view;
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
    T target = this.target;
    // A second unbind throws IllegalStateException instead of running into the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_match = null;
    target.et_beishu = null;
    target.tv_zhu_nun = null;
    target.cb_jm_agreement = null;

    // Listeners are removed before the fields are cleared, so the views no longer call into the
    // target.
    view2131231497.setOnClickListener(null);
    view2131231497 = null;
    view2131231541.setOnClickListener(null);
    view2131231541 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131231635.setOnClickListener(null);
    view2131231635 = null;

    this.target = null;
  }
}
