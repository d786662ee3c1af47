/*
 * Connects a Sign screen to its layout. The constructor looks up ten views in the source view by
 * id and stores them in the target's fields. It also attaches a debouncing click listener to five
 * of those views, and each listener forwards the click to target.onViewClicked. The five clickable
 * views are also kept in private fields so unbind can detach their listeners later. unbind nulls
 * every field the constructor set, removes the listeners and clears target, so a second call
 * throws IllegalStateException.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.widget.CalendarSign;
import com.yuanyuan.commons.widget.RoundImageView;

public class Sign_ViewBinding<T extends Sign> implements Unbinder {
  /**
   * Held until unbind. A null value here marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Holds the tv_sign view so unbind can remove its click listener. The four fields below do the
   * same for tv_get_7, tv_get_14, tv_get_21 and tv_get_28, in that order.
   */
  private View view2131231744;

  private View view2131231604;

  private View view2131231601;

  private View view2131231602;

  private View view2131231603;

  @UiThread
  public Sign_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and goes into the error raised when the id is missing
    // from source or the view has a different type.
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.calendarsign = Utils.findRequiredViewAsType(source, R.id.calendarsign, "field 'calendarsign'", CalendarSign.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RoundImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_cumulative_days = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_days, "field 'tv_cumulative_days'", TextView.class);
    // A view that both fills a field and takes clicks is found once as a plain View and then cast
    // for the field, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onViewClicked'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    view2131231744 = view;
    // All five listeners call the same onViewClicked, so the target has to tell the clicks apart
    // by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_7, "field 'tv_get_7' and method 'onViewClicked'");
    target.tv_get_7 = Utils.castView(view, R.id.tv_get_7, "field 'tv_get_7'", TextView.class);
    view2131231604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_14, "field 'tv_get_14' and method 'onViewClicked'");
    target.tv_get_14 = Utils.castView(view, R.id.tv_get_14, "field 'tv_get_14'", TextView.class);
    view2131231601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_21, "field 'tv_get_21' and method 'onViewClicked'");
    target.tv_get_21 = Utils.castView(view, R.id.tv_get_21, "field 'tv_get_21'", TextView.class);
    view2131231602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_28, "field 'tv_get_28' and method 'onViewClicked'");
    target.tv_get_28 = Utils.castView(view, R.id.tv_get_28, "field 'tv_get_28'", TextView.class);
    view2131231603 = view;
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
    // Guards against a second unbind, since target is nulled at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_head = null;
    target.calendarsign = null;
    target.iv_head = null;
    target.tv_nickname = null;
    target.tv_cumulative_days = null;
    target.tv_sign = null;
    target.tv_get_7 = null;
    target.tv_get_14 = null;
    target.tv_get_21 = null;
    target.tv_get_28 = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into a target whose fields are now null.
    view2131231744.setOnClickListener(null);
    view2131231744 = null;
    view2131231604.setOnClickListener(null);
    view2131231604 = null;
    view2131231601.setOnClickListener(null);
    view2131231601 = null;
    view2131231602.setOnClickListener(null);
    view2131231602 = null;
    view2131231603.setOnClickListener(null);
    view2131231603 = null;

    this.target = null;
  }
}
