/*
 * Binder for TicketDetail. The constructor fills the target's fl_content and listView fields, and
 * unbind nulls them again; unbind can run only once.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

/**
 * Binds TicketDetail's content frame and ticket list from the inflated layout; a missing id or wrong type
 * throws at bind time.
 */
public class TicketDetail_ViewBinding<T extends TicketDetail> implements Unbinder {
  protected T target;

  @UiThread
  public TicketDetail_ViewBinding(T target, View source) {
    this.target = target;

    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first call, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fl_content = null;
    target.listView = null;

    this.target = null;
  }
}
