/*
 * Connects a ProgrammeSubmit screen to its inflated layout: the constructor looks up each required
 * view by id, casts it to the declared type and stores it in the matching field of the target.
 * Three of those views also get a debounced click listener that forwards to target.onClick, and
 * they are kept in private fields so unbind can detach the listeners later. unbind clears every
 * target field, then the listeners, then the target itself, and works only once. Build it on the
 * UI thread after the layout holding all these ids has been inflated, because any missing id fails
 * with an exception naming the field.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.widget.MyRadioGroup;
import com.yuanyuan.commons.widget.NoScrollListView;

public class ProgrammeSubmit_ViewBinding<T extends ProgrammeSubmit> implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings were already cleared, which is what the
   * guard in unbind checks.
   */
  protected T target;

  /**
   * This and the next two View fields exist only so unbind can remove the click listeners after
   * the target's own fields have been nulled.
   */
  private View tvCaijinquanView;

  private View tvChannelView;

  private View tvEnsureView;

  @UiThread
  public ProgrammeSubmit_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // text only names the field in that error.
    target.tv_programme_title = Utils.findRequiredViewAsType(source, R.id.tv_programme_title, "field 'tv_programme_title'", TextView.class);
    target.iv_lottery_logo = Utils.findRequiredViewAsType(source, R.id.iv_lottery_logo, "field 'iv_lottery_logo'", ImageView.class);
    target.tv_programme_nun = Utils.findRequiredViewAsType(source, R.id.tv_programme_nun, "field 'tv_programme_nun'", TextView.class);
    target.tv_maxPrize = Utils.findRequiredViewAsType(source, R.id.tv_maxPrize, "field 'tv_maxPrize'", TextView.class);
    target.tv_beitou_nun = Utils.findRequiredViewAsType(source, R.id.tv_beitou_nun, "field 'tv_beitou_nun'", TextView.class);
    target.tv_zhu_nun = Utils.findRequiredViewAsType(source, R.id.tv_zhu_nun, "field 'tv_zhu_nun'", TextView.class);
    target.tv_programme_type = Utils.findRequiredViewAsType(source, R.id.tv_programme_type, "field 'tv_programme_type'", TextView.class);
    target.ll_guoguan_type = Utils.findRequiredViewAsType(source, R.id.ll_guoguan_type, "field 'll_guoguan_type'", LinearLayout.class);
    target.tv_guoguan_type = Utils.findRequiredViewAsType(source, R.id.tv_guoguan_type, "field 'tv_guoguan_type'", TextView.class);
    target.ll_hemai = Utils.findRequiredViewAsType(source, R.id.ll_hemai, "field 'll_hemai'", LinearLayout.class);
    target.tv_rengou = Utils.findRequiredViewAsType(source, R.id.tv_rengou, "field 'tv_rengou'", TextView.class);
    target.ll_baodi = Utils.findRequiredViewAsType(source, R.id.ll_baodi, "field 'll_baodi'", LinearLayout.class);
    target.tv_baodi = Utils.findRequiredViewAsType(source, R.id.tv_baodi, "field 'tv_baodi'", TextView.class);
    target.ll_qi_nun = Utils.findRequiredViewAsType(source, R.id.ll_qi_nun, "field 'll_qi_nun'", LinearLayout.class);
    target.tv_qi_nun = Utils.findRequiredViewAsType(source, R.id.tv_qi_nun, "field 'tv_qi_nun'", TextView.class);
    target.tv_ticheng = Utils.findRequiredViewAsType(source, R.id.tv_ticheng, "field 'tv_ticheng'", TextView.class);
    target.tv_baomi_type = Utils.findRequiredViewAsType(source, R.id.tv_baomi_type, "field 'tv_baomi_type'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    target.ll_describe = Utils.findRequiredViewAsType(source, R.id.ll_describe, "field 'll_describe'", LinearLayout.class);
    target.tv_minrengou = Utils.findRequiredViewAsType(source, R.id.tv_minrengou, "field 'tv_minrengou'", TextView.class);
    target.ll_jingcaicontent = Utils.findRequiredViewAsType(source, R.id.ll_jingcaicontent, "field 'll_jingcaicontent'", LinearLayout.class);
    target.gameListLayout = Utils.findRequiredViewAsType(source, R.id.gameListLayout, "field 'gameListLayout'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollListView.class);
    // The lookup and the cast are split so the same View object can be stored in the field and
    // also given a click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_caijinquan, "field 'tv_caijinquan' and method 'onClick'");
    target.tv_caijinquan = Utils.castView(view, R.id.tv_caijinquan, "field 'tv_caijinquan'", TextView.class);
    tvCaijinquanView = view;
    // The debouncing listener collapses rapid repeat taps, so a quick double tap reaches
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same target.onClick, which has to tell them apart by
        // view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_channel, "field 'tv_channel' and method 'onClick'");
    target.tv_channel = Utils.castView(view, R.id.tv_channel, "field 'tv_channel'", TextView.class);
    tvChannelView = view;
    // Same pattern as tv_caijinquan, for the channel view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tv_ensure' and method 'onClick'");
    target.tv_ensure = Utils.castView(view, R.id.tv_ensure, "field 'tv_ensure'", TextView.class);
    tvEnsureView = view;
    // Same pattern again, for the confirm view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", MyRadioGroup.class);
    target.cb_copy = Utils.findRequiredViewAsType(source, R.id.cb_copy, "field 'cb_copy'", CheckBox.class);
    target.tv_changci = Utils.findRequiredViewAsType(source, R.id.tv_changci, "field 'tv_changci'", TextView.class);
    target.tv_vs = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'tv_vs'", TextView.class);
    target.tv_touzhu = Utils.findRequiredViewAsType(source, R.id.tv_touzhu, "field 'tv_touzhu'", TextView.class);
    target.tv_current_issue = Utils.findRequiredViewAsType(source, R.id.tv_current_issue, "field 'tv_current_issue'", TextView.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", EditText.class);
    target.layout_describe = Utils.findRequiredViewAsType(source, R.id.layout_describe, "field 'layout_describe'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after construction failed to set the target, stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the target from holding views of a layout that is being torn down.
    target.tv_programme_title = null;
    target.iv_lottery_logo = null;
    target.tv_programme_nun = null;
    target.tv_maxPrize = null;
    target.tv_beitou_nun = null;
    target.tv_zhu_nun = null;
    target.tv_programme_type = null;
    target.ll_guoguan_type = null;
    target.tv_guoguan_type = null;
    target.ll_hemai = null;
    target.tv_rengou = null;
    target.ll_baodi = null;
    target.tv_baodi = null;
    target.ll_qi_nun = null;
    target.tv_qi_nun = null;
    target.tv_ticheng = null;
    target.tv_baomi_type = null;
    target.tv_describe = null;
    target.ll_describe = null;
    target.tv_minrengou = null;
    target.ll_jingcaicontent = null;
    target.gameListLayout = null;
    target.listview = null;
    target.tv_caijinquan = null;
    target.tv_channel = null;
    target.tv_pay_money = null;
    target.tv_ensure = null;
    target.radioGroup = null;
    target.cb_copy = null;
    target.tv_changci = null;
    target.tv_vs = null;
    target.tv_touzhu = null;
    target.tv_current_issue = null;
    target.et_describe = null;
    target.layout_describe = null;

    // The listeners are removed through the private copies, because the target's fields were
    // already cleared above.
    tvCaijinquanView.setOnClickListener(null);
    tvCaijinquanView = null;
    tvChannelView.setOnClickListener(null);
    tvChannelView = null;
    tvEnsureView.setOnClickListener(null);
    tvEnsureView = null;

    // Marks the bindings as cleared, so a later unbind throws.
    this.target = null;
  }
}
