/*
 * Connects TGUrlFragment to its inflated layout. The constructor finds three text views by id and
 * stores them in the fragment's fields, then gives four views click listeners that all call the
 * fragment's onViewClicked, which tells them apart by view id. unbind undoes all of this and works
 * only once: a second call throws IllegalStateException because target is already null.
 */
package com.pelrorex.rainbow.tuiguang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class TGUrlFragment_ViewBinding<T extends TGUrlFragment> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View ibnCopyH5View;

  private View btnShareUrlView;

  private View ibnCopyHomePageView;

  private View ibnCopyRegisterView;

  @UiThread
  public TGUrlFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The string only labels the field in the error Butter Knife raises when the id is missing
    // from the layout or the view is not a TextView.
    target.tv_h5_register_url = Utils.findRequiredViewAsType(source, R.id.tv_h5_register_url, "field 'tv_h5_register_url'", TextView.class);
    target.tv_home_page_url = Utils.findRequiredViewAsType(source, R.id.tv_home_page_url, "field 'tv_home_page_url'", TextView.class);
    target.tv_register_url = Utils.findRequiredViewAsType(source, R.id.tv_register_url, "field 'tv_register_url'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ibn_copy_h5, "method 'onViewClicked'");
    ibnCopyH5View = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a fast double tap copies once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_url, "method 'onViewClicked'");
    btnShareUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibn_copy_home_page, "method 'onViewClicked'");
    ibnCopyHomePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibn_copy_register, "method 'onViewClicked'");
    ibnCopyRegisterView = view;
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

    target.tv_h5_register_url = null;
    target.tv_home_page_url = null;
    target.tv_register_url = null;

    ibnCopyH5View.setOnClickListener(null);
    ibnCopyH5View = null;
    btnShareUrlView.setOnClickListener(null);
    btnShareUrlView = null;
    ibnCopyHomePageView.setOnClickListener(null);
    ibnCopyHomePageView = null;
    ibnCopyRegisterView.setOnClickListener(null);
    ibnCopyRegisterView = null;

    // target is cleared last, which is what makes the guard at the top reject repeated calls.
    this.target = null;
  }
}
