/*
 * Binds the five text views of one TicketDetailAdapter row to its ViewHolder fields by id, and
 * clears them in unbind. A missing or wrongly typed view makes binding fail, and the message names
 * the field. Calling unbind a second time throws.
 */
package com.pelrorex.rainbow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class TicketDetailAdapter$ViewHolder_ViewBinding<T extends TicketDetailAdapter.ViewHolder> implements Unbinder {
  /**
   * Set on construction; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public TicketDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_touzhu_content = Utils.findRequiredViewAsType(source, R.id.tv_touzhu_content, "field 'tv_touzhu_content'", TextView.class);
    target.tv_manner = Utils.findRequiredViewAsType(source, R.id.tv_manner, "field 'tv_manner'", TextView.class);
    target.tv_multiple = Utils.findRequiredViewAsType(source, R.id.tv_multiple, "field 'tv_multiple'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_touzhu_content = null;
    target.tv_manner = null;
    target.tv_multiple = null;
    target.tv_state = null;
    target.tv_time = null;

    this.target = null;
  }
}
