/*
 * ButterKnife binding for FollowPay. The constructor finds the four amount and user text views in
 * the source view and assigns them to the activity's fields. It also connects the copy button to
 * onViewClicked through a DebouncingOnClickListener, which ignores clicks that arrive in quick
 * succession. unbind undoes all of this exactly once, and a second call throws an
 * IllegalStateException.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class FollowPay_ViewBinding<T extends FollowPay> implements Unbinder {
  protected T target;

  /**
   * Keeps the copy button so that unbind can remove its click listener.
   */
  private View view2131230778;

  @UiThread
  public FollowPay_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view there is not a
    // TextView.
    target.tv_copy_money = Utils.findRequiredViewAsType(source, R.id.tv_copy_money, "field 'tv_copy_money'", TextView.class);
    target.tv_copy_user = Utils.findRequiredViewAsType(source, R.id.tv_copy_user, "field 'tv_copy_user'", TextView.class);
    target.tv_multiple = Utils.findRequiredViewAsType(source, R.id.tv_multiple, "field 'tv_multiple'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onViewClicked'");
    view2131230778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so onViewClicked can match its id against R.id.btn_copy.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_copy_money = null;
    target.tv_copy_user = null;
    target.tv_multiple = null;
    target.tv_pay_money = null;

    // Removing the listener drops the button's reference to the activity held through the
    // anonymous listener.
    view2131230778.setOnClickListener(null);
    view2131230778 = null;

    this.target = null;
  }
}
