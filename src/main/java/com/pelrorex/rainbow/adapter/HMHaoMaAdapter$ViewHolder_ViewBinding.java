/*
 * Binds HMHaoMaAdapter's ViewHolder to the two text views of a row using required, type-checked
 * lookups, and nulls both fields on unbind. A second unbind throws IllegalStateException.
 */
package com.pelrorex.rainbow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class HMHaoMaAdapter$ViewHolder_ViewBinding<T extends HMHaoMaAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HMHaoMaAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both ids must be present in whichever view is passed as source, or construction fails.
    target.tv_wanfa = Utils.findRequiredViewAsType(source, R.id.tv_wanfa, "field 'tv_wanfa'", TextView.class);
    target.tv_haoma = Utils.findRequiredViewAsType(source, R.id.tv_haoma, "field 'tv_haoma'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_wanfa = null;
    target.tv_haoma = null;

    this.target = null;
  }
}
