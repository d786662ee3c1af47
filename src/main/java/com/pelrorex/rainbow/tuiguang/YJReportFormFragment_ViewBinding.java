/*
 * Assigns YJReportFormFragment's layout_content and mypullToRefreshListView from the source View
 * by id, failing if either is missing or of another type. unbind nulls both fields and the target,
 * so a second unbind throws IllegalStateException.
 */
package com.pelrorex.rainbow.tuiguang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.pulltorefresh.PullToRefreshListView;

public class YJReportFormFragment_ViewBinding<T extends YJReportFormFragment> implements Unbinder {
	protected T target;

	@UiThread
	public YJReportFormFragment_ViewBinding(T target, View source) {
		this.target = target;

		// layout_content is the container getYJReportForm passes to ProcessView for the first-load
		// progress view.
		target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", FrameLayout.class);
		target.mypullToRefreshListView =
            Utils.findRequiredViewAsType(source, R.id.mypullToRefreshListView, "field 'mypullToRefreshListView'", PullToRefreshListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.layout_content = null;
		target.mypullToRefreshListView = null;

		this.target = null;
	}
}
