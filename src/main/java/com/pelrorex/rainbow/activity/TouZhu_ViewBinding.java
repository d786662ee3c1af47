/*
 * Connects TouZhu's fields to the views of its layout and sends clicks on twelve views to one
 * handler. The constructor first looks up each field by id with a required type. It then attaches
 * one shared debouncing listener to every id in CLICK_IDS and keeps those views so unbind can
 * detach them. unbind works only once: it clears the target reference first, then the fields, then
 * the listeners.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.caipiao.XuanhaoLayout;

/**
 * Binds the views of act_touzhu into TouZhu's fields and routes every clickable view to
 * target.onClick(View).
 */
public class TouZhu_ViewBinding<T extends TouZhu> implements Unbinder {
  /**
   * The clickable ids, matched to clickViews by index. Several of them (rl_draw, tv_title,
   * btn_jixuan and others) are also bound as fields below, so those views are looked up twice.
   * Adding an id here is enough to route its clicks to onClick, which must then handle it by id.
   */
  private static final int[] CLICK_IDS = {R.id.imb_left, R.id.rl_draw, R.id.tv_title, R.id.btn_jixuan,
      R.id.btn_clear, R.id.btn_ensure, R.id.one_button, R.id.two_button, R.id.three_button,
      R.id.four_button, R.id.five_button, R.id.imb_right};

  protected T target;

  /**
   * Filled in CLICK_IDS order by the constructor; set to null by unbind.
   */
  private View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public TouZhu_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws while the binder is being built if the id is missing or the view has
    // another type, and the message names the field.
    target.rl_draw = Utils.findRequiredViewAsType(source, R.id.rl_draw, "field 'rl_draw'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_allow_down = Utils.findRequiredViewAsType(source, R.id.iv_allow_down, "field 'iv_allow_down'", ImageView.class);
    target.tv_draw_num = Utils.findRequiredViewAsType(source, R.id.tv_draw_num, "field 'tv_draw_num'", TextView.class);
    target.tv_last_issue = Utils.findRequiredViewAsType(source, R.id.tv_last_issue, "field 'tv_last_issue'", TextView.class);
    target.tv_current_issue = Utils.findRequiredViewAsType(source, R.id.tv_current_issue, "field 'tv_current_issue'", TextView.class);
    target.imb_left = Utils.findRequiredViewAsType(source, R.id.imb_left, "field 'imb_left'", ImageButton.class);
    // btn_jixuan is bound as a TextView and btn_clear as an ImageView, so the layout views only
    // need to be of those types.
    target.btn_jixuan = Utils.findRequiredViewAsType(source, R.id.btn_jixuan, "field 'btn_jixuan'", TextView.class);
    target.btn_clear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btn_clear'", ImageView.class);
    target.xuanHaoView = Utils.findRequiredViewAsType(source, R.id.xuanhao_main_layout_view, "field 'xuanHaoView'", XuanhaoLayout.class);
    target.jixuan_layout = Utils.findRequiredViewAsType(source, R.id.jixuan_layout, "field 'jixuan_layout'", LinearLayout.class);
    target.btn_ensure = Utils.findRequiredViewAsType(source, R.id.btn_ensure, "field 'btn_ensure'", Button.class);
    target.tv_zhushu = Utils.findRequiredViewAsType(source, R.id.tv_zhushu, "field 'tv_zhushu'", TextView.class);
    // One debouncing listener serves every clickable view; onClick tells them apart by id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // findRequiredView takes no type, so any view carrying the id can take the listener; a missing
    // id throws with the "method 'onClick'" description.
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_draw = null;
    target.tv_title = null;
    target.iv_allow_down = null;
    target.tv_draw_num = null;
    target.tv_last_issue = null;
    target.tv_current_issue = null;
    target.imb_left = null;
    target.btn_jixuan = null;
    target.btn_clear = null;
    target.xuanHaoView = null;
    target.jixuan_layout = null;
    target.btn_ensure = null;
    target.tv_zhushu = null;

    // Detaching the shared listener keeps a late click from reaching onClick after the fields
    // above are null.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
