/*
 * Binds ll_123 and the ranking list of a ProfitList, and routes row taps on the list to the
 * target's OnItemClick with the same four arguments. The list view is also kept in a field so
 * unbind can remove its item listener. unbind clears both target fields and then the target, and
 * throws if it is called again.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.commons.widget.NoScrollListView;

public class ProfitList_ViewBinding<T extends ProfitList> implements Unbinder {
  protected T target;

  private View view2131231055;

  @UiThread
  public ProfitList_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_123 = Utils.findRequiredViewAsType(source, R.id.ll_123, "field 'll_123'", LinearLayout.class);
    // One lookup serves both the field and the item listener: the same view is cast to
    // NoScrollListView for the field and to AdapterView for the listener.
    view = Utils.findRequiredView(source, R.id.listview, "field 'listview' and method 'OnItemClick'");
    target.listview = Utils.castView(view, R.id.listview, "field 'listview'", NoScrollListView.class);
    view2131231055 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_123 = null;
    target.listview = null;

    ((AdapterView<?>) view2131231055).setOnItemClickListener(null);
    view2131231055 = null;

    this.target = null;
  }
}
