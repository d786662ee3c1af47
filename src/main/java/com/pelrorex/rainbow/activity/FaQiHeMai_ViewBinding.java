/*
 * Binds FaQiHeMai's annotated fields to views found under the given source view. It routes clicks
 * on the confirm and agreement views to the activity's onClick through Butter Knife's debouncing
 * listener, which drops repeated clicks that arrive in quick succession. The constructor throws if
 * a required view is missing or has the wrong type. unbind reverses this work: it nulls every
 * bound field, detaches both click listeners and clears target, so a second call throws
 * IllegalStateException.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.widget.AddAndSubView;
import com.pelrorex.rainbow.widget.MyRadioGroup;

public class FaQiHeMai_ViewBinding<T extends FaQiHeMai> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listeners set on these two views.
   */
  private View view7f070212;

  private View view7f07016a;

  @UiThread
  public FaQiHeMai_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.aas_ticheng = Utils.findRequiredViewAsType(source, R.id.aas_ticheng, "field 'aas_ticheng'", AddAndSubView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    // tv_ensure is both a bound field and a click source. It is found once as a plain View, cast
    // for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tv_ensure' and method 'onClick'");
    target.tv_ensure = Utils.castView(view, R.id.tv_ensure, "field 'tv_ensure'", TextView.class);
    view7f070212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hemai_title = Utils.findRequiredViewAsType(source, R.id.tv_hemai_title, "field 'tv_hemai_title'", TextView.class);
    target.et_rengou = Utils.findRequiredViewAsType(source, R.id.et_rengou, "field 'et_rengou'", EditText.class);
    target.et_baodi = Utils.findRequiredViewAsType(source, R.id.et_baodi, "field 'et_baodi'", EditText.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", EditText.class);
    target.rg_baomi = Utils.findRequiredViewAsType(source, R.id.rg_baomi, "field 'rg_baomi'", MyRadioGroup.class);
    // tv_jinmao_agreement has no field on the activity; the view is held here only for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_jinmao_agreement, "method 'onClick'");
    view7f07016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.aas_ticheng = null;
    target.tv_total_money = null;
    target.tv_pay_money = null;
    target.tv_ensure = null;
    target.tv_hemai_title = null;
    target.et_rengou = null;
    target.et_baodi = null;
    target.et_title = null;
    target.et_describe = null;
    target.rg_baomi = null;

    // Detaching the listeners drops their references to target, so the views no longer keep the
    // activity reachable after unbinding.
    view7f070212.setOnClickListener(null);
    view7f070212 = null;
    view7f07016a.setOnClickListener(null);
    view7f07016a = null;

    this.target = null;
  }
}
