/*
 * Routes clicks on Demo's button view to target.onViewClicked through a debouncing listener. It
 * keeps that view so unbind can detach the listener. No fields of the target are bound.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class Demo_ViewBinding<T extends Demo> implements Unbinder {
  protected T target;

  private View view2131230795;

  @UiThread
  public Demo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if source lacks the button id, naming the handler method in the error.
    view = Utils.findRequiredView(source, R.id.button, "method 'onViewClicked'");
    view2131230795 = view;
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

    // Detaching the listener releases its captured reference to target.
    view2131230795.setOnClickListener(null);
    view2131230795 = null;

    this.target = null;
  }
}
