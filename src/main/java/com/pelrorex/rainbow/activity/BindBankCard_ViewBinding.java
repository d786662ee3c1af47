/*
 * Binds the BindBankCard screen's views into its fields with ButterKnife and routes clicks on the
 * bank-name row and the confirm button to target.onViewClicked. The constructor looks up each view
 * in source and keeps the two clickable views in their own fields. Keeping them lets unbind later
 * detach their listeners, after which unbind clears the target's fields and the target itself.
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

public class BindBankCard_ViewBinding<T extends BindBankCard> implements Unbinder {
  /**
   * Stays set until unbind. A null value here marks the bindings as cleared.
   */
  protected T target;

  private View view2131231058;

  private View view2131230794;

  @UiThread
  public BindBankCard_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, and names
    // the field in the message. A layout change therefore fails here rather than at first use.
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.et_card_number = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'et_card_number'", EditText.class);
    target.et_card_number_again = Utils.findRequiredViewAsType(source, R.id.et_card_number_again, "field 'et_card_number_again'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tvCard, "field 'tvCard'", TextView.class);
    target.tvCardRe = Utils.findRequiredViewAsType(source, R.id.tvCardRe, "field 'tvCardRe'", TextView.class);
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBankName, "method 'onViewClicked'");
    view2131231058 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap on the row calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    view2131230794 = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_bank_name = null;
    target.et_card_number = null;
    target.et_card_number_again = null;
    target.et_name = null;
    target.tvCard = null;
    target.tvCardRe = null;
    target.edt = null;

    // The listeners capture target, so removing them stops these views from keeping the screen
    // reachable after unbind.
    view2131231058.setOnClickListener(null);
    view2131231058 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;

    this.target = null;
  }
}
