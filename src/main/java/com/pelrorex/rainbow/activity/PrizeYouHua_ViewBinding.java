/*
 * Binds the views and click handlers of a PrizeYouHua screen from a source view into the target's
 * fields, and undoes this on unbind. The constructor looks up six required views by id and casts
 * each one to its field type. It then attaches a debouncing click listener to two buttons, and
 * both forward to the target's single onViewClicked, which must tell them apart by the clicked
 * view. The two button views are kept so unbind can detach their listeners; unbind may run only
 * once, and a second call throws.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.widget.AddAndSubView;

public class PrizeYouHua_ViewBinding<T extends PrizeYouHua> implements Unbinder {
  /**
   * Held so unbind can clear the fields; it becomes null after unbind, which is how a repeated
   * call is detected.
   */
  protected T target;

  private View view2131230783;

  private View view2131230781;

  @UiThread
  public PrizeYouHua_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.aas_money = Utils.findRequiredViewAsType(source, R.id.aas_money, "field 'aas_money'", AddAndSubView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.et_beishu = Utils.findRequiredViewAsType(source, R.id.et_beishu, "field 'et_beishu'", EditText.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.tv_predict_prize = Utils.findRequiredViewAsType(source, R.id.tv_predict_prize, "field 'tv_predict_prize'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // Both buttons route to the same target method, so the view passed through is the only thing
    // that tells the two buttons apart.
    view = Utils.findRequiredView(source, R.id.btn_hemai, "method 'onViewClicked'");
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onViewClicked'");
    view2131230781 = view;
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

    target.aas_money = null;
    target.listview = null;
    target.et_beishu = null;
    target.tv_total_money = null;
    target.tv_predict_prize = null;
    target.radioGroup = null;

    // Listeners are removed before the references are dropped, so neither button calls into a
    // target whose fields are now null.
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;

    this.target = null;
  }
}
