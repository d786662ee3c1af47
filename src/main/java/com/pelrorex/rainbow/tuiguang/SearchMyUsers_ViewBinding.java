/*
 * Butter Knife binding that finds SearchMyUsers' views inside a source view, stores eight of them
 * in the target's fields and sends clicks on four views to target.onViewClicked. The constructor
 * runs on the UI thread against the inflated layout. Every lookup is required, so a missing id or
 * a widget of another type throws while binding. unbind undoes all of this: it nulls the target's
 * view fields, removes the four click listeners and clears target, so a second unbind throws.
 */
package com.pelrorex.rainbow.tuiguang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.widget.flowlayout.TagFlowLayout;

/**
 * Holds the four clickable views separately from the target's fields so unbind can still detach
 * their listeners, even for views the target has no field for.
 */
public class SearchMyUsers_ViewBinding<T extends SearchMyUsers> implements Unbinder {
  protected T target;

  private View tvSearchView;

  private View ivClearView;

  private View imbLeftView;

  private View ivClearHistoryView;

  @UiThread
  public SearchMyUsers_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tv_search is both a field and a click source, so the raw view is also kept in tvSearchView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls onViewClicked once. All four views share that handler, which tells
    // them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.layout_search_history = Utils.findRequiredViewAsType(source, R.id.layout_search_history, "field 'layout_search_history'", RelativeLayout.class);
    target.layout_search_result = Utils.findRequiredViewAsType(source, R.id.layout_search_result, "field 'layout_search_result'", FrameLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // imb_left and iv_clear_history get no field on the target; they are looked up only to attach
    // the click handler.
    view = Utils.findRequiredView(source, R.id.imb_left, "method 'onViewClicked'");
    imbLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_history, "method 'onViewClicked'");
    ivClearHistoryView = view;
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
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_search = null;
    target.et_search = null;
    target.iv_clear = null;
    target.tagFlowLayout = null;
    target.listview = null;
    target.layout_search_history = null;
    target.layout_search_result = null;
    target.tv_no_data = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the target.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    imbLeftView.setOnClickListener(null);
    imbLeftView = null;
    ivClearHistoryView.setOnClickListener(null);
    ivClearHistoryView = null;

    this.target = null;
  }
}
