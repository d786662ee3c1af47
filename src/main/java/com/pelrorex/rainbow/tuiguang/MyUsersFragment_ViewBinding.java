/*
 * ButterKnife binding for MyUsersFragment. The constructor looks up layout_content, ivAdd and
 * mypullToRefreshListView in source by id and assigns them to the target; findRequiredViewAsType
 * throws if a view is missing or has the wrong type. unbind nulls those three fields and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.pelrorex.rainbow.tuiguang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.pulltorefresh.PullToRefreshListView;

public class MyUsersFragment_ViewBinding<T extends MyUsersFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyUsersFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", FrameLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.mypullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.mypullToRefreshListView, "field 'mypullToRefreshListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_content = null;
    target.ivAdd = null;
    target.mypullToRefreshListView = null;

    this.target = null;
  }
}
