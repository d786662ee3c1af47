/*
 * ButterKnife binding for ForgetPsw. The constructor assigns the three input fields and the
 * send-again button, then sets debounced click listeners on the send-again, back and confirm
 * views. Every listener forwards to the same onViewClicked, which tells the views apart by id.
 * unbind nulls the fields, removes all three listeners and clears target, so a second call throws
 * an IllegalStateException.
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

public class ForgetPsw_ViewBinding<T extends ForgetPsw> implements Unbinder {
  protected T target;

  /**
   * The three view fields hold, in assignment order, the send-again, back and confirm views so
   * that unbind can remove their listeners.
   */
  private View view2131230791;

  private View view2131230953;

  private View view2131230794;

  @UiThread
  public ForgetPsw_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.et_binded_phone = Utils.findRequiredViewAsType(source, R.id.et_binded_phone, "field 'et_binded_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // The send-again button is both a field and a click target, so it is found once with
    // findRequiredView and then cast to Button with castView.
    view = Utils.findRequiredView(source, R.id.btn_send_again, "field 'btn_send_again' and method 'onViewClicked'");
    target.btn_send_again = Utils.castView(view, R.id.btn_send_again, "field 'btn_send_again'", Button.class);
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and confirm views are click targets only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131230953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    view2131230794 = view;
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
    // target is cleared at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_nickname = null;
    target.et_binded_phone = null;
    target.et_code = null;
    target.btn_send_again = null;

    // Each listener is removed before its view reference is dropped, so no view keeps a path back
    // to the activity.
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;

    this.target = null;
  }
}
