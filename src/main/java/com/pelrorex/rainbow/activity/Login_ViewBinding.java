/*
 * Connects Login's annotated fields and click handler to views found under a source view. The
 * constructor looks up each required view, casts it where a field needs a specific type, and wires
 * four clickable views to Login.onClick, which picks the action by view id. unbind undoes all of
 * this exactly once.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class Login_ViewBinding<T extends Login> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listeners; ivBack and tv_forget_psw have no field in Login,
   * so these are the only references to them here.
   */
  private View view2131230785;

  private View view2131230789;

  private View view2131230953;

  private View view2131231590;

  @UiThread
  public Login_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has the wrong type, and the message
    // names the field.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.et_login_name = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'et_login_name'", EditText.class);
    target.et_login_psw = Utils.findRequiredViewAsType(source, R.id.et_login_psw, "field 'et_login_psw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    view2131230785 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being reset. Without it, a quick double tap could start two permission checks and two
    // sign-in requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", TextView.class);
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view2131230953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psw, "method 'onClick'");
    view2131231590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_root = null;
    target.tvName = null;
    target.et_login_name = null;
    target.et_login_psw = null;
    target.btn_login = null;
    target.btn_register = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // Login after unbind.
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
    view2131231590.setOnClickListener(null);
    view2131231590 = null;

    this.target = null;
  }
}
