/*
 * Connects a Reward screen to its layout. The constructor looks up five views under source and
 * stores them in the target's fields. It also keeps four more views and gives each one a click
 * listener that passes the clicked view to target.onViewClicked. unbind undoes all of this by
 * nulling the target's fields, removing the listeners and dropping the kept views, and it can run
 * only once per binding.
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
import com.pelrorex.rainbow.widget.MyRadioGroup;
import com.yuanyuan.commons.widget.RoundImageView;

public class Reward_ViewBinding<T extends Reward> implements Unbinder {
  protected T target;

  /**
   * These four views are kept only so unbind can detach their click listeners; they are not given
   * to the target.
   */
  private View tvDashangView;

  private View ivCloseView;

  private View layoutBgView;

  private View llContentView;

  @UiThread
  public Reward_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is not found under source or the view is not of the
    // given type; the quoted text names the field in that failure.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RoundImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", MyRadioGroup.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.et_msg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'et_msg'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_dashang, "method 'onViewClicked'");
    tvDashangView = view;
    // The debouncing listener collapses quick repeated taps, so one burst of clicks does not run
    // onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bg, "method 'onViewClicked'");
    layoutBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onViewClicked'");
    llContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_head = null;
    target.tv_nickname = null;
    target.radiogroup = null;
    target.et_amount = null;
    target.et_msg = null;

    // Removing each listener drops the anonymous class's reference to target, so the views stop
    // holding on to the screen.
    tvDashangView.setOnClickListener(null);
    tvDashangView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    layoutBgView.setOnClickListener(null);
    layoutBgView = null;
    llContentView.setOnClickListener(null);
    llContentView = null;

    this.target = null;
  }
}
