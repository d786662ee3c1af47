/*
 * Binds Enter11x5's listView by id and forwards its item clicks to the target's onItemClick.
 * unbind removes the listener and clears the field. A second unbind throws because target is
 * already null.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class Enter11x5_ViewBinding<T extends Enter11x5> implements Unbinder {
  protected T target;

  /**
   * Keeps the bound list view, so unbind can still remove its listener after target.listView has
   * been cleared.
   */
  private View view2131231053;

  @UiThread
  public Enter11x5_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; castView then throws unless the view is a ListView.
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    view2131231053 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    ((AdapterView<?>) view2131231053).setOnItemClickListener(null);
    view2131231053 = null;

    this.target = null;
  }
}
