/*
 * Connects a ProgrammeSubmitAdapter.ViewHolder to its row layout. The constructor looks up the two
 * required text views in the source view and stores them on the holder, and unbind clears them
 * again. unbind may run only once per binding, because the first call leaves target null.
 */
package com.pelrorex.rainbow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class ProgrammeSubmitAdapter$ViewHolder_ViewBinding<T extends ProgrammeSubmitAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProgrammeSubmitAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_wanfa = Utils.findRequiredViewAsType(source, R.id.tv_wanfa, "field 'tv_wanfa'", TextView.class);
    target.tv_haoma = Utils.findRequiredViewAsType(source, R.id.tv_haoma, "field 'tv_haoma'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_wanfa = null;
    target.tv_haoma = null;

    this.target = null;
  }
}
