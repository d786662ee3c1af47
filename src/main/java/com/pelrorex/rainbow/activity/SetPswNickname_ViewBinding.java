/*
 * Connects a SetPswNickname screen to its layout. The constructor fills its four EditText fields
 * and routes clicks on btn_ok to target.onViewClicked, keeping the button in a field. unbind nulls
 * those fields, removes the button's listener and drops the target; a second call throws
 * IllegalStateException.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class SetPswNickname_ViewBinding<T extends SetPswNickname> implements Unbinder {
  protected T target;

  private View view2131230787;

  @UiThread
  public SetPswNickname_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
    target.et_psw_again = Utils.findRequiredViewAsType(source, R.id.et_psw_again, "field 'et_psw_again'", EditText.class);
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", EditText.class);
    // btn_ok has no field on the target; it is looked up only to attach the listener, and a
    // missing id still fails the binding.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view2131230787 = view;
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

    target.et_nickname = null;
    target.et_psw = null;
    target.et_psw_again = null;
    target.et_invite_code = null;

    view2131230787.setOnClickListener(null);
    view2131230787 = null;

    // Clearing the target last lets the null check detect a repeated unbind.
    this.target = null;
  }
}
