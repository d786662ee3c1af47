/*
 * Binds AttentionFans' tab strip, pager and right button, and routes clicks on both header buttons
 * to onViewClicked, keeping its own references to the two clicked views. unbind nulls the activity
 * fields, removes both click listeners and drops those references, so it can be called only once.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.commons.widget.tablayout.SlidingTabLayout;

public class AttentionFans_ViewBinding<T extends AttentionFans> implements Unbinder {
  protected T target;

  private View imbRightView;

  private View imbLeftView;

  @UiThread
  public AttentionFans_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.imb_right, "field 'imb_right' and method 'onViewClicked'");
    target.imb_right = Utils.castView(view, R.id.imb_right, "field 'imb_right'", ImageButton.class);
    imbRightView = view;
    // DebouncingOnClickListener passes a click to doClick only when it is not a rapid repeat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imb_left has no field in the activity; only its listener is attached, and the view is kept
    // in imbLeftView so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.imb_left, "method 'onViewClicked'");
    imbLeftView = view;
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

    target.tablayout = null;
    target.viewpager = null;
    target.imb_right = null;

    imbRightView.setOnClickListener(null);
    imbRightView = null;
    imbLeftView.setOnClickListener(null);
    imbLeftView = null;

    this.target = null;
  }
}
