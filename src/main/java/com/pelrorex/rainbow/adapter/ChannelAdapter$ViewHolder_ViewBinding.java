/*
 * Binds the name label and the selection mark of a ChannelAdapter row by resource id, and releases
 * them on unbind. A missing or wrongly typed view makes the constructor throw. unbind nulls the
 * target, so a second call throws IllegalStateException.
 */
package com.pelrorex.rainbow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class ChannelAdapter$ViewHolder_ViewBinding<T extends ChannelAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChannelAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.iv_selected = null;

    this.target = null;
  }
}
