/*
 * Binds the two input fields of BindIdentify with ButterKnife and sends clicks on the confirm
 * button and the support link to onViewClicked, which tells them apart by view id. The two
 * clickable views are kept in fields so that unbind can detach their listeners before clearing the
 * target.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class BindIdentify_ViewBinding<T extends BindIdentify> implements Unbinder {
  protected T target;

  private View view2131230794;

  private View view2131231532;

  @UiThread
  public BindIdentify_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws here, with the field name in the message.
    target.et_true_name = Utils.findRequiredViewAsType(source, R.id.et_true_name, "field 'et_true_name'", EditText.class);
    target.et_id_number = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'et_id_number'", EditText.class);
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
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_true_name = null;
    target.et_id_number = null;

    // Removing each listener drops the reference to target that it captured.
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131231532.setOnClickListener(null);
    view2131231532 = null;

    this.target = null;
  }
}
