/*
 * Generated-style ButterKnife binder for the adapter's row holder: the constructor looks up six
 * child views of a row and stores them in the holder's fields, and unbind later sets those same
 * fields back to null. The binder keeps the holder in target between the two calls.
 */
package com.pelrorex.rainbow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class JCBasketBallEnsureAdapter$ViewHolder_ViewBinding<T extends JCBasketBallEnsureAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public JCBasketBallEnsureAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id; the quoted field text is used in that
    // error message.
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.btn_dan = Utils.findRequiredViewAsType(source, R.id.btn_dan, "field 'btn_dan'", Button.class);
    target.tv_hostName = Utils.findRequiredViewAsType(source, R.id.tv_hostName, "field 'tv_hostName'", TextView.class);
    target.tv_vs = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'tv_vs'", TextView.class);
    target.tv_guestName = Utils.findRequiredViewAsType(source, R.id.tv_guestName, "field 'tv_guestName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws, so each binder can be unbound only
    // once.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.divider = null;
    target.iv_delete = null;
    target.btn_dan = null;
    target.tv_hostName = null;
    target.tv_vs = null;
    target.tv_guestName = null;

    this.target = null;
  }
}
