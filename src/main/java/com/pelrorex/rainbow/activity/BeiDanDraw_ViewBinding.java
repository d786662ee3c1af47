/*
 * Binds the four views a BeiDanDraw screen reads from its inflated layout, and releases them
 * again. The constructor must run on the UI thread once the layout exists. Each ButterKnife lookup
 * throws if the id is absent or the view has another type, so the layout must contain all four
 * ids. unbind nulls the same fields and may run only once.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.widget.MyExpandableListView;

public class BeiDanDraw_ViewBinding<T extends BeiDanDraw> implements Unbinder {
  protected T target;

  @UiThread
  public BeiDanDraw_ViewBinding(T target, View source) {
    this.target = target;

    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", MyExpandableListView.class);
    target.tv_draw_head = Utils.findRequiredViewAsType(source, R.id.tv_draw_head, "field 'tv_draw_head'", TextView.class);
    target.tv_cankao = Utils.findRequiredViewAsType(source, R.id.tv_cankao, "field 'tv_cankao'", TextView.class);
    target.layout_indicator = Utils.findRequiredViewAsType(source, R.id.layout_indicator, "field 'layout_indicator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expandableListView = null;
    target.tv_draw_head = null;
    target.tv_cankao = null;
    target.layout_indicator = null;

    // Cleared last, after every target field is nulled, so target is null only once an unbind has
    // fully run.
    this.target = null;
  }
}
