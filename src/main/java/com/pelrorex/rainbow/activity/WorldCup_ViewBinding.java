/*
 * Binds a WorldCup screen's views: seven target fields are filled from source, and six views get
 * click listeners that all forward to the target's onViewClicked. Three views (iv_allow_down,
 * tv_title, btn_ensure) are both stored in a field and made clickable, so each is found once and
 * then cast. The other three clickable views (imb_left, imb_right, iv_clear) have no field. All
 * six clickable views are kept here so unbind can remove their listeners; unbind then nulls the
 * target's fields and the target, and throws if called again.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.pulltorefresh.PullToRefreshGridView;

public class WorldCup_ViewBinding<T extends WorldCup> implements Unbinder {
  protected T target;

  /**
   * Holds the iv_allow_down view for unbind; the five view fields that follow hold tv_title,
   * btn_ensure, imb_left, imb_right and iv_clear in the same way.
   */
  private View view2131230959;

  private View view2131231779;

  private View view2131230781;

  private View view2131230937;

  private View view2131230939;

  private View view2131230963;

  @UiThread
  public WorldCup_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is fetched once as an untyped View, then castView checks its class for the field,
    // so the same object gets both the field and the listener. The message names both uses for the
    // error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_allow_down, "field 'iv_allow_down' and method 'onViewClicked'");
    target.iv_allow_down = Utils.castView(view, R.id.iv_allow_down, "field 'iv_allow_down'", ImageView.class);
    view2131230959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id or a class mismatch here throws, and the message names the field.
    target.pullToRefreshGridView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshGridView, "field 'pullToRefreshGridView'", PullToRefreshGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onViewClicked'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    view2131231779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", FrameLayout.class);
    target.tv_selected_nun = Utils.findRequiredViewAsType(source, R.id.tv_selected_nun, "field 'tv_selected_nun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btn_ensure' and method 'onViewClicked'");
    target.btn_ensure = Utils.castView(view, R.id.btn_ensure, "field 'btn_ensure'", Button.class);
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field receives this view; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.imb_left, "method 'onViewClicked'");
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imb_right, "method 'onViewClicked'");
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    view2131230963 = view;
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
    // Guards against a double unbind, since this.target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_allow_down = null;
    target.pullToRefreshGridView = null;
    target.tv_title = null;
    target.tv_no_data = null;
    target.layout_content = null;
    target.tv_selected_nun = null;
    target.btn_ensure = null;

    // Each listener is detached before its reference is dropped, so the views stop referring to
    // target through the anonymous listeners.
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
    view2131231779.setOnClickListener(null);
    view2131231779 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;

    this.target = null;
  }
}
