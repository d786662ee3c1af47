/*
 * Wires the R.id.button view of a ShareInvite activity to its onViewClicked through a
 * DebouncingOnClickListener and keeps the view so unbind can remove the listener. unbind then
 * drops the target, and calling it again throws IllegalStateException.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class ShareInvite_ViewBinding<T extends ShareInvite> implements Unbinder {
  protected T target;

  private View buttonView;

  @UiThread
  public ShareInvite_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks R.id.button.
    view = Utils.findRequiredView(source, R.id.button, "method 'onViewClicked'");
    buttonView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    buttonView.setOnClickListener(null);
    buttonView = null;

    this.target = null;
  }
}
