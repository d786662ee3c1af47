/*
 * Connects a Setting activity to its layout. The constructor stores the check box and logout text
 * view in the activity's fields and puts click listeners on four views that all forward to
 * Setting.onViewClicked. Those four views are kept in fields so that unbind can remove their
 * listeners, clear the activity fields and drop the target. A second unbind throws
 * IllegalStateException.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class Setting_ViewBinding<T extends Setting> implements Unbinder {
  protected T target;

  private View exitLoginView;

  private View helpCenterView;

  private View userAgreementView;

  private View aboutUsView;

  @UiThread
  public Setting_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if R.id.cb_yaoyiyao is missing or is not a CheckBox, so a
    // wrong layout fails at bind time rather than later.
    target.cbYaoyiyao = Utils.findRequiredViewAsType(source, R.id.cb_yaoyiyao, "field 'cbYaoyiyao'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "field 'tv_exit_login' and method 'onViewClicked'");
    target.tv_exit_login = Utils.castView(view, R.id.tv_exit_login, "field 'tv_exit_login'", TextView.class);
    exitLoginView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_center, "method 'onViewClicked'");
    helpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // this.target is set to null at the end of unbind, which is how a repeated call is detected
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbYaoyiyao = null;
    target.tv_exit_login = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;
    helpCenterView.setOnClickListener(null);
    helpCenterView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;

    this.target = null;
  }
}
