/*
 * Binds the views of a DrawDetail screen to its fields by looking each one up by id in the source
 * view, and clears those fields again on unbind. The constructor must run before unbind. A second
 * unbind finds target already null and throws.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.widget.TableView;

public class DrawDetail_ViewBinding<T extends DrawDetail> implements Unbinder {
  /**
   * Held from construction until unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public DrawDetail_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the source view or the view is not of the
    // given type, so the layout must contain all seven views.
    target.tv_issue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tv_issue'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_balls = Utils.findRequiredViewAsType(source, R.id.ll_balls, "field 'll_balls'", LinearLayout.class);
    target.tv_sales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tv_sales'", TextView.class);
    target.tv_jiangchi = Utils.findRequiredViewAsType(source, R.id.tv_jiangchi, "field 'tv_jiangchi'", TextView.class);
    target.tableView = Utils.findRequiredViewAsType(source, R.id.tableView, "field 'tableView'", TableView.class);
    target.tableView_match = Utils.findRequiredViewAsType(source, R.id.tableView_match, "field 'tableView_match'", TableView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the target's references to the views once unbinding is done.
    target.tv_issue = null;
    target.tv_time = null;
    target.ll_balls = null;
    target.tv_sales = null;
    target.tv_jiangchi = null;
    target.tableView = null;
    target.tableView_match = null;

    this.target = null;
  }
}
