/*
 * Butter Knife binding that resolves the eight views TGExhibitionFragment renders into and writes
 * them into its fields; it attaches no listeners. Each lookup is required, so a missing id or a
 * view of another type throws in the constructor, which runs on the UI thread against the inflated
 * layout. unbind nulls those fields and the target, and calling it a second time throws
 * IllegalStateException.
 */
package com.pelrorex.rainbow.tuiguang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class TGExhibitionFragment_ViewBinding<T extends TGExhibitionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TGExhibitionFragment_ViewBinding(T target, View source) {
    this.target = target;

    // layout_content is the view the fragment hands to ProcessView.showPbView.
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", FrameLayout.class);
    // This container has no content from the layout side; the fragment appends one TextView per
    // rebate line to it at runtime.
    target.layout_yj_rate_detail = Utils.findRequiredViewAsType(source, R.id.layout_yj_rate_detail, "field 'layout_yj_rate_detail'", LinearLayout.class);
    target.tv_user_amount = Utils.findRequiredViewAsType(source, R.id.tv_user_amount, "field 'tv_user_amount'", TextView.class);
    target.tv_consume_amount = Utils.findRequiredViewAsType(source, R.id.tv_consume_amount, "field 'tv_consume_amount'", TextView.class);
    target.tv_fadan_amount = Utils.findRequiredViewAsType(source, R.id.tv_fadan_amount, "field 'tv_fadan_amount'", TextView.class);
    target.tv_yj_income = Utils.findRequiredViewAsType(source, R.id.tv_yj_income, "field 'tv_yj_income'", TextView.class);
    target.tv_available_yj = Utils.findRequiredViewAsType(source, R.id.tv_available_yj, "field 'tv_available_yj'", TextView.class);
    target.tv_exchanged_amount = Utils.findRequiredViewAsType(source, R.id.tv_exchanged_amount, "field 'tv_exchanged_amount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_content = null;
    target.layout_yj_rate_detail = null;
    target.tv_user_amount = null;
    target.tv_consume_amount = null;
    target.tv_fadan_amount = null;
    target.tv_yj_income = null;
    target.tv_available_yj = null;
    target.tv_exchanged_amount = null;

    this.target = null;
  }
}
