/*
 * Binds the day cell's views for a CalendarSign day ViewHolder by resource id, and clears them
 * again on unbind. Each lookup is required, so the constructor throws if a view is missing or has
 * the wrong type.
 */
package com.pelrorex.rainbow.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class CalendarSign$DayAdapter$ViewHolder_ViewBinding<T extends CalendarSign.DayAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CalendarSign$DayAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_jcr = Utils.findRequiredViewAsType(source, R.id.tv_jcr, "field 'tv_jcr'", TextView.class);
    target.iv_signed = Utils.findRequiredViewAsType(source, R.id.iv_signed, "field 'iv_signed'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_day = null;
    target.tv_jcr = null;
    target.iv_signed = null;

    this.target = null;
  }
}
