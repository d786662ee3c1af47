/*
 * Binds TiXian to its layout. The constructor stores six views in the target's fields and attaches
 * a debouncing click listener to tv_bank_name, btn_sure and tv_call_kefu, each forwarding to
 * onViewClicked. The three clickable views are kept in private fields so unbind can remove their
 * listeners later. unbind nulls the target's fields, detaches the listeners and clears target, so
 * a second call throws IllegalStateException.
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

public class TiXian_ViewBinding<T extends TiXian> implements Unbinder {
  protected T target;

  private View view2131231507;

  private View view2131230794;

  private View view2131231532;

  @UiThread
  public TiXian_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tv_bank_name is both a field and a click source, so one lookup feeds the cast and the
    // listener. setOnClickListener makes a view clickable, so TiXian.setData's setClickable(false)
    // only blocks the picker if it runs after this binding.
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name' and method 'onViewClicked'");
    target.tv_bank_name = Utils.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    view2131231507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_card_number = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'et_card_number'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_id_number = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'et_id_number'", EditText.class);
    target.tv_tixian_max = Utils.findRequiredViewAsType(source, R.id.tv_tixian_max, "field 'tv_tixian_max'", TextView.class);
    target.et_tixian_amount = Utils.findRequiredViewAsType(source, R.id.et_tixian_amount, "field 'et_tixian_amount'", EditText.class);
    // btn_sure and tv_call_kefu have no field on the target, so only their listeners are attached.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_kefu, "method 'onViewClicked'");
    view2131231532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_bank_name = null;
    target.et_card_number = null;
    target.et_name = null;
    target.et_id_number = null;
    target.tv_tixian_max = null;
    target.et_tixian_amount = null;

    // view2131231507, view2131230794 and view2131231532 hold tv_bank_name, btn_sure and
    // tv_call_kefu respectively.
    view2131231507.setOnClickListener(null);
    view2131231507 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131231532.setOnClickListener(null);
    view2131231532 = null;

    this.target = null;
  }
}
