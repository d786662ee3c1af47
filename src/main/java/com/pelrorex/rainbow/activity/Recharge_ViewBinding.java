/*
 * Connects a Recharge screen's view fields and click handling to its inflated layout. The
 * constructor looks up each required view under source and stores it on the target. It routes
 * clicks on the clear icon and the recharge button through debouncing listeners to the target's
 * onViewClicked. unbind may run only once after construction: it clears the target's view fields,
 * detaches both listeners and drops the target reference.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.commons.widget.NoScrollListView;

public class Recharge_ViewBinding<T extends Recharge> implements Unbinder {
  /**
   * Held so unbind can clear the target's fields; it is null after unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on the clear icon.
   */
  private View view2131230963;

  private View view2131230788;

  @UiThread
  public Recharge_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rg_momey = Utils.findRequiredViewAsType(source, R.id.rg_momey, "field 'rg_momey'", RadioGroup.class);
    target.et_recharge_money = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'et_recharge_money'", EditText.class);
    // One lookup serves both the iv_clear field and the click listener, so the view is fetched
    // untyped first and cast afterwards.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rb_100 = Utils.findRequiredViewAsType(source, R.id.rb_100, "field 'rb_100'", RadioButton.class);
    target.rb_200 = Utils.findRequiredViewAsType(source, R.id.rb_200, "field 'rb_200'", RadioButton.class);
    target.rb_300 = Utils.findRequiredViewAsType(source, R.id.rb_300, "field 'rb_300'", RadioButton.class);
    target.rb_500 = Utils.findRequiredViewAsType(source, R.id.rb_500, "field 'rb_500'", RadioButton.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    // The recharge button gets a listener but is not stored on the target, so only this binding
    // holds a reference to it.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
    view2131230788 = view;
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
    // A second call throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rg_momey = null;
    target.et_recharge_money = null;
    target.iv_clear = null;
    target.rb_100 = null;
    target.rb_200 = null;
    target.rb_300 = null;
    target.rb_500 = null;
    target.listView = null;
    target.edt = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into a target that has been unbound.
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;

    this.target = null;
  }
}
