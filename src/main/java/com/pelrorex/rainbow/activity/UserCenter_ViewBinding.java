/*
 * Connects UserCenter's fields to the views of its layout and sends clicks on eight rows to
 * target.onViewClicked. The constructor first fills fourteen typed fields; each lookup throws if
 * the id is missing or the view has another type. It then attaches one shared debouncing listener
 * to every row id and keeps those rows. unbind reverses both steps and works only once, because it
 * clears target at its start.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

/**
 * Binds the views of act_user_center into UserCenter's fields and routes every row to
 * target.onViewClicked(View).
 */
public class UserCenter_ViewBinding<T extends UserCenter> implements Unbinder {
  /**
   * The clickable rows are separate views from the fields bound below. To make a new row
   * clickable, add its id here; onViewClicked must then handle that id.
   */
  private static final int[] CLICK_IDS = {R.id.ll_modify_psw, R.id.ll_nickname, R.id.ll_id_number,
      R.id.ll_true_name, R.id.ll_head_icon, R.id.ll_bank_name, R.id.ll_bank_card, R.id.ll_bind_phone};

  protected T target;

  /**
   * The clicked rows, kept so unbind() can remove their listeners.
   */
  private View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public UserCenter_ViewBinding(final T target, View source) {
    this.target = target;

    // The failure message names the field, e.g. "field 'iv_head'", so a layout change that drops
    // an id points straight at the field.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.iv_nickname_in = Utils.findRequiredViewAsType(source, R.id.iv_nickname_in, "field 'iv_nickname_in'", ImageView.class);
    target.iv_true_name_in = Utils.findRequiredViewAsType(source, R.id.iv_true_name_in, "field 'iv_true_name_in'", ImageView.class);
    target.tv_true_name = Utils.findRequiredViewAsType(source, R.id.tv_true_name, "field 'tv_true_name'", TextView.class);
    target.iv_id_number_in = Utils.findRequiredViewAsType(source, R.id.iv_id_number_in, "field 'iv_id_number_in'", ImageView.class);
    target.tv_id_number = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tv_id_number'", TextView.class);
    target.tv_bank_card = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.iv_id_bankname_in = Utils.findRequiredViewAsType(source, R.id.iv_id_bankname_in, "field 'iv_id_bankname_in'", ImageView.class);
    target.iv_id_bankcard_in = Utils.findRequiredViewAsType(source, R.id.iv_id_bankcard_in, "field 'iv_id_bankcard_in'", ImageView.class);
    target.tv_bind_phone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tv_bind_phone'", TextView.class);
    target.flLoad = Utils.findRequiredViewAsType(source, R.id.flLoad, "field 'flLoad'", FrameLayout.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    // One debouncing listener serves every row; onViewClicked tells them apart by id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // The "method 'onViewClicked'" description goes into the exception raised when a row id is
      // missing from the layout.
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_nickname = null;
    target.iv_nickname_in = null;
    target.iv_true_name_in = null;
    target.tv_true_name = null;
    target.iv_id_number_in = null;
    target.tv_id_number = null;
    target.tv_bank_card = null;
    target.tv_bank_name = null;
    target.iv_id_bankname_in = null;
    target.iv_id_bankcard_in = null;
    target.tv_bind_phone = null;
    target.flLoad = null;
    target.iv_loading = null;

    // Detaching the listener keeps a late click from reaching onViewClicked after the fields above
    // are null.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
