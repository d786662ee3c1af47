/*
 * Wires a SearchFollow screen to its layout. The constructor looks up each required view under the
 * source view and stores the typed ones in the target's fields. It also attaches listeners that
 * forward clicks to target.onViewClicked and list-item clicks to target.onItemClick. The private
 * view fields keep the views that carry listeners so unbind can detach them later. unbind runs
 * once after construction: it nulls the target's fields, removes every listener it attached and
 * drops the target, so a second call throws IllegalStateException.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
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

public class SearchFollow_ViewBinding<T extends SearchFollow> implements Unbinder {
  /**
   * The bound screen. It is set in the constructor and cleared by unbind, which treats null here
   * as a sign that the bindings were already released.
   */
  protected T target;

  /**
   * Holds the tv_search view only so unbind can remove its click listener.
   */
  private View view2131231737;

  private View view2131230963;

  /**
   * Holds the listview so unbind can remove its item-click listener rather than a click listener.
   */
  private View view2131231055;

  private View view2131230937;

  private View view2131230964;

  @UiThread
  public SearchFollow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in the message, if the layout lacks
    // this id. The same view then serves as both the target field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view2131231737 = view;
    // Every clickable view here routes to the same onViewClicked, so the target has to tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.listview, "field 'listview' and method 'onItemClick'");
    target.listview = Utils.castView(view, R.id.listview, "field 'listview'", ListView.class);
    view2131231055 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.layout_search_history = Utils.findRequiredViewAsType(source, R.id.layout_search_history, "field 'layout_search_history'", RelativeLayout.class);
    target.layout_search_result = Utils.findRequiredViewAsType(source, R.id.layout_search_result, "field 'layout_search_result'", FrameLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // imb_left and iv_clear_history have no field on the target; they are looked up only to attach
    // the click handler, and a missing id still fails the binding.
    view = Utils.findRequiredView(source, R.id.imb_left, "method 'onViewClicked'");
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_history, "method 'onViewClicked'");
    view2131230964 = view;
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

    target.tv_search = null;
    target.et_search = null;
    target.iv_clear = null;
    target.tagFlowLayout = null;
    target.listview = null;
    target.layout_search_history = null;
    target.layout_search_result = null;
    target.tv_no_data = null;

    // Each listener is cleared before its reference is dropped, so the views no longer hold
    // callbacks into the released target.
    view2131231737.setOnClickListener(null);
    view2131231737 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    ((AdapterView<?>) view2131231055).setOnItemClickListener(null);
    view2131231055 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;

    // Clearing the target last is what makes a repeated unbind hit the null check above.
    this.target = null;
  }
}
