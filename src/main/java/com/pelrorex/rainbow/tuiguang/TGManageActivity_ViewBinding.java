/*
 * Butter Knife binding for TGManageActivity. It resolves the tab strip, pager, header views and
 * arrow icon into the activity's fields and sends clicks on the search button, report selector and
 * title to onViewClicked. Lookups are required, so a missing id or wrong type throws while
 * binding, and the constructor runs on the UI thread. unbind clears the six fields, detaches the
 * three listeners and nulls the target, after which a second unbind throws.
 */
package com.pelrorex.rainbow.tuiguang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class TGManageActivity_ViewBinding<T extends TGManageActivity> implements Unbinder {
  protected T target;

  private View ibnSearchView;

  private View llReportFormsView;

  private View tvTitleView;

  @UiThread
  public TGManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'vPager'", ViewPager.class);
    // ibn_search is needed both as a field, for the page-dependent visibility, and as a click
    // source, so the raw view is kept for unbind too.
    view = Utils.findRequiredView(source, R.id.ibn_search, "field 'ibn_search' and method 'onViewClicked'");
    target.ibn_search = Utils.castView(view, R.id.ibn_search, "field 'ibn_search'", ImageButton.class);
    ibnSearchView = view;
    // The debouncing listener drops a click that comes while an earlier one is still pending, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_report_forms = Utils.findRequiredViewAsType(source, R.id.tv_report_forms, "field 'tv_report_forms'", TextView.class);
    // The whole selector row is the click target, while tv_report_forms above only carries the
    // label the popup changes.
    view = Utils.findRequiredView(source, R.id.ll_report_forms, "field 'll_report_forms' and method 'onViewClicked'");
    target.ll_report_forms = Utils.castView(view, R.id.ll_report_forms, "field 'll_report_forms'", LinearLayout.class);
    llReportFormsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_allow_down = Utils.findRequiredViewAsType(source, R.id.iv_allow_down, "field 'iv_allow_down'", ImageView.class);
    // tv_title only gets the listener; the activity has no field for it, and its click finishes
    // the activity.
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    tvTitleView = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vPager = null;
    target.ibn_search = null;
    target.tv_report_forms = null;
    target.ll_report_forms = null;
    target.iv_allow_down = null;

    // Removing the listeners stops these views from holding listeners that capture the activity.
    ibnSearchView.setOnClickListener(null);
    ibnSearchView = null;
    llReportFormsView.setOnClickListener(null);
    llReportFormsView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;

    this.target = null;
  }
}
