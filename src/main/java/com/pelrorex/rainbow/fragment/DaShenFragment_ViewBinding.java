/*
 * Binds the header layout and radio group into a DaShenFragment and routes clicks on imb_right to
 * its onViewClicked method through a debouncing listener. unbind clears the fields and detaches
 * that listener, and it can run only once.
 */
package com.pelrorex.rainbow.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class DaShenFragment_ViewBinding<T extends DaShenFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View imbRightView;

  @UiThread
  public DaShenFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.root_head = Utils.findRequiredViewAsType(source, R.id.root_head, "field 'root_head'", RelativeLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.imb_right, "method 'onViewClicked'");
    imbRightView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one already handled,
    // so a fast double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root_head = null;
    target.radioGroup = null;

    // Removing the listener drops the anonymous class's reference to target before the view field
    // is cleared.
    imbRightView.setOnClickListener(null);
    imbRightView = null;

    this.target = null;
  }
}
