/*
 * Binds the number and code inputs of BindPhone and its get-code button with ButterKnife, and
 * routes clicks on the get-code and confirm buttons to onViewClicked. unbind clears those fields,
 * detaches both listeners and drops the target.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class BindPhone_ViewBinding<T extends BindPhone> implements Unbinder {
  protected T target;

  private View view2131230782;

  private View view2131230794;

  @UiThread
  public BindPhone_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_bind_phone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone, "field 'et_bind_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // The get-code button is both a bound field and a click source, so one lookup serves both
    // purposes. castView checks its type against Button, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'onViewClicked'");
    target.btn_get_code = Utils.castView(view, R.id.btn_get_code, "field 'btn_get_code'", Button.class);
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    view2131230794 = view;
    // A click that arrives right after another one is dropped, so a quick double tap on confirm
    // calls onViewClicked once.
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_bind_phone = null;
    target.et_code = null;
    target.btn_get_code = null;

    // The listeners hold target, so removing them keeps the buttons from referencing the screen
    // after unbind.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;

    this.target = null;
  }
}
