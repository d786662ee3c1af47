/*
 * Looks up the four views a notice row needs inside the row's view and stores them in the given
 * DrawNoticeAdapter.ViewHolder's fields, then sets those fields back to null on unbind.
 * Utils.findRequiredViewAsType fails if a view is absent or is of another type, so the row layout
 * must hold all four ids. unbind works once: a second call finds target null and throws
 * IllegalStateException.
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

public class DrawNoticeAdapter$ViewHolder_ViewBinding<T extends DrawNoticeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DrawNoticeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_lottery_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_name, "field 'tv_lottery_name'", TextView.class);
    target.tv_issue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tv_issue'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_lottery_name = null;
    target.tv_issue = null;
    target.tv_time = null;
    target.ll_result = null;

    this.target = null;
  }
}
