/*
 * ButterKnife binding that assigns FragPagerActivity's TabLayout and ViewPager from the source
 * view and sets no click handlers. The constructor throws if either id is missing or holds a view
 * of the wrong type. unbind nulls both fields and the target exactly once, and calling it again
 * throws an IllegalStateException.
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

public class FragPagerActivity_ViewBinding<T extends FragPagerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FragPagerActivity_ViewBinding(T target, View source) {
    this.target = target;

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
