/*
 * Connects a SendCode screen to its layout. The constructor stores et_code, tv_mobile and
 * btn_send_again in the target and routes clicks on the resend and submit buttons to
 * target.onViewClicked. The two view fields keep those buttons so unbind can clear their
 * listeners. unbind then nulls the target fields and the target, so calling it again throws
 * IllegalStateException.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class SendCode_ViewBinding<T extends SendCode> implements Unbinder {
  protected T target;

  private View view2131230791;

  private View view2131230793;

  @UiThread
  public SendCode_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    // btn_send_again is both a target field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn_send_again, "field 'btn_send_again' and method 'onViewClicked'");
    target.btn_send_again = Utils.castView(view, R.id.btn_send_again, "field 'btn_send_again'", Button.class);
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_submit_code has no field on the target; it is looked up only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_submit_code, "method 'onViewClicked'");
    view2131230793 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_code = null;
    target.tv_mobile = null;
    target.btn_send_again = null;

    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;

    // Dropping the target last lets the null check catch a second unbind.
    this.target = null;
  }
}
