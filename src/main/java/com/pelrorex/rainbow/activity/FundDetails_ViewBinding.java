/*
 * Binds FundDetails' tabLayout and vPager fields to views found under a source view, and clears
 * them again. The constructor keeps the target and looks up both views by id; unbind nulls both
 * fields and then the stored target, so it works once and a second call throws
 * IllegalStateException.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class FundDetails_ViewBinding<T extends FundDetails> implements Unbinder {
  protected T target;

  @UiThread
  public FundDetails_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required, so a layout without R.id.tabLayout or R.id.vPager fails here, naming the
    // missing field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'vPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vPager = null;

    this.target = null;
  }
}
