/*
 * Connects YJReportFormDetailActivity's five view fields to the views inside a source View and
 * later releases them. The constructor looks up each id with findRequiredViewAsType, which fails
 * if a view is missing or of another type, and assigns it to the target. unbind nulls the same
 * fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.pelrorex.rainbow.tuiguang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.pulltorefresh.PullToRefreshListView;

public class YJReportFormDetailActivity_ViewBinding<T extends YJReportFormDetailActivity> implements Unbinder {
	protected T target;

	@UiThread
	public YJReportFormDetailActivity_ViewBinding(T target, View source) {
		this.target = target;

		// The description string names the field in the error raised when this lookup fails.
		target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
		target.tv_consumer_num = Utils.findRequiredViewAsType(source, R.id.tv_consumer_num, "field 'tv_consumer_num'", TextView.class);
		target.tv_consume_amount = Utils.findRequiredViewAsType(source, R.id.tv_consume_amount, "field 'tv_consume_amount'", TextView.class);
		target.tv_yj_income = Utils.findRequiredViewAsType(source, R.id.tv_yj_income, "field 'tv_yj_income'", TextView.class);
		target.mypullToRefreshListView =
            Utils.findRequiredViewAsType(source, R.id.mypullToRefreshListView, "field 'mypullToRefreshListView'", PullToRefreshListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tv_time = null;
		target.tv_consumer_num = null;
		target.tv_consume_amount = null;
		target.tv_yj_income = null;
		target.mypullToRefreshListView = null;

		this.target = null;
	}
}
