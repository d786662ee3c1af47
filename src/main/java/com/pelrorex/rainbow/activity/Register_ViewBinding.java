/*
 * Connects Register's form fields and five clickable views to its layout. The constructor looks up
 * each required view under source and stores the typed ones on the target. Clicks on the code
 * button, agreement icon, back icon, terms text and register button all go through debouncing
 * listeners to the single onViewClicked, which tells them apart by id. unbind clears the target's
 * fields, detaches all five listeners and drops the target; a second call throws.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class Register_ViewBinding<T extends Register> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * These five fields hold the clickable views only so unbind can remove their listeners. ivBack,
   * tv_tiaokuan and btn_register are held nowhere else.
   */
  private View view2131230782;

  private View view2131230951;

  private View view2131230953;

  private View view2131231775;

  private View view2131230789;

  @UiThread
  public Register_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout lacking
    // any of these views stops construction.
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", EditText.class);
    // The code button is both a field and a click source, so it is fetched once untyped, cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'onViewClicked'");
    target.btn_get_code = Utils.castView(view, R.id.btn_get_code, "field 'btn_get_code'", Button.class);
    view2131230782 = view;
    // The debouncing listener drops a second click arriving in quick succession, so a double tap
    // does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    view2131230951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131230953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tiaokuan, "method 'onViewClicked'");
    view2131231775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    view2131230789 = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_mobile = null;
    target.et_code = null;
    target.et_user_name = null;
    target.et_psw = null;
    target.et_invite_code = null;
    target.btn_get_code = null;
    target.iv = null;

    // Listeners are removed before the references are dropped, so no view calls back into the
    // released target.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230951.setOnClickListener(null);
    view2131230951 = null;
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
    view2131231775.setOnClickListener(null);
    view2131231775 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;

    this.target = null;
  }
}
