/*
 * Looks up TouZhuEnsure's view fields by id in the root view, routes clicks from seven views to
 * its onClick, and routes list row taps to onItemClick. Each view that gets a listener is kept in
 * a private field, so unbind can detach the listener after nulling the target's fields. A missing
 * id or a view of the wrong type makes the lookup fail with an exception, and the description
 * strings name the field or method involved. Buttons without a field are looked up only to attach
 * the click listener.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.commons.widget.NoScrollListView;

public class TouZhuEnsure_ViewBinding<T extends TouZhuEnsure> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  protected T target;

  /**
   * These fields hold, in order, the views for tv_sd_select, lv_touzhu, tv_ji_select_1,
   * tv_ji_select_5, tv_ensure, tv_hemai and tv_jinmao_agreement.
   */
  private View view2131231735;

  private View view2131231209;

  private View view2131231631;

  private View view2131231632;

  private View view2131231574;

  private View view2131231616;

  private View view2131231635;

  @UiThread
  public TouZhuEnsure_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sd_select, "field 'tv_sd_select' and method 'onClick'");
    target.tv_sd_select = Utils.castView(view, R.id.tv_sd_select, "field 'tv_sd_select'", TextView.class);
    view2131231735 = view;
    // Butterknife's debouncing listener ignores clicks that follow too quickly after one it has
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_beishu = Utils.findRequiredViewAsType(source, R.id.et_beishu, "field 'et_beishu'", EditText.class);
    target.et_qishu = Utils.findRequiredViewAsType(source, R.id.et_qishu, "field 'et_qishu'", EditText.class);
    target.tv_count_money = Utils.findRequiredViewAsType(source, R.id.tv_count_money, "field 'tv_count_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_touzhu, "field 'lv_touzhu' and method 'onItemClick'");
    target.lv_touzhu = Utils.castView(view, R.id.lv_touzhu, "field 'lv_touzhu'", NoScrollListView.class);
    view2131231209 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.cb_add_touzhu = Utils.findRequiredViewAsType(source, R.id.cb_add_touzhu, "field 'cb_add_touzhu'", CheckBox.class);
    target.tv_current_issue = Utils.findRequiredViewAsType(source, R.id.tv_current_issue, "field 'tv_current_issue'", TextView.class);
    target.cb_jm_agreement = Utils.findRequiredViewAsType(source, R.id.cb_jm_agreement, "field 'cb_jm_agreement'", CheckBox.class);
    // This button gets no field on the target; it is looked up only to attach onClick.
    view = Utils.findRequiredView(source, R.id.tv_ji_select_1, "method 'onClick'");
    view2131231631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ji_select_5, "method 'onClick'");
    view2131231632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
    view2131231574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hemai, "method 'onClick'");
    view2131231616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jinmao_agreement, "method 'onClick'");
    view2131231635 = view;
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

    // Target fields are cleared first, then each listener is removed, so the views no longer call
    // into the activity.
    target.tv_sd_select = null;
    target.et_beishu = null;
    target.et_qishu = null;
    target.tv_count_money = null;
    target.lv_touzhu = null;
    target.cb_add_touzhu = null;
    target.tv_current_issue = null;
    target.cb_jm_agreement = null;

    view2131231735.setOnClickListener(null);
    view2131231735 = null;
    ((AdapterView<?>) view2131231209).setOnItemClickListener(null);
    view2131231209 = null;
    view2131231631.setOnClickListener(null);
    view2131231631 = null;
    view2131231632.setOnClickListener(null);
    view2131231632 = null;
    view2131231574.setOnClickListener(null);
    view2131231574 = null;
    view2131231616.setOnClickListener(null);
    view2131231616 = null;
    view2131231635.setOnClickListener(null);
    view2131231635 = null;

    // Clearing the target marks the binding as released for the guard above.
    this.target = null;
  }
}
