/*
 * Binds the four views of a draw history row into a DrawNumHistroryAdapter.ViewHolder and clears
 * them on unbind. Each lookup through Utils.findRequiredViewAsType fails when the id is missing
 * from the row or names a view of another type. After unbind the target is null, so a second call
 * to unbind throws IllegalStateException instead of clearing twice.
 */
package com.pelrorex.rainbow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class DrawNumHistroryAdapter$ViewHolder_ViewBinding<T extends DrawNumHistroryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DrawNumHistroryAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_issue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tv_issue'", TextView.class);
    target.tv_draw_time = Utils.findRequiredViewAsType(source, R.id.tv_draw_time, "field 'tv_draw_time'", TextView.class);
    target.tv_he_number = Utils.findRequiredViewAsType(source, R.id.tv_he_number, "field 'tv_he_number'", TextView.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_issue = null;
    target.tv_draw_time = null;
    target.tv_he_number = null;
    target.ll_result = null;

    this.target = null;
  }
}
