/*
 * Binds Channel's listView field and routes the list's item clicks to target.onItemClick. unbind
 * clears the field, removes the item listener and drops the target.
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

public class Channel_ViewBinding<T extends Channel> implements Unbinder {
  protected T target;

  private View view2131231053;

  @UiThread
  public Channel_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the item-click handler, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    // castView throws, naming the field, if the view found is not a ListView.
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    // Kept so unbind can still reach the view to remove its listener after the target's field has
    // been nulled.
    view2131231053 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    ((AdapterView<?>) view2131231053).setOnItemClickListener(null);
    view2131231053 = null;

    this.target = null;
  }
}
