/*
 * Finds every view a BuyRecordDetail screen uses inside a given root view and stores each one in
 * the matching field of the target. It also routes clicks on tv_to_betting to
 * target.onViewClicked. unbind reverses all of this: it clears every bound field, detaches the
 * click listener and drops the target. The constructor binds on the UI thread, and unbind may be
 * called once after that.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.commons.widget.NoScrollListView;

public class BuyRecordDetail_ViewBinding<T extends BuyRecordDetail> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the binding has already been
   * released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener attached to tv_to_betting.
   */
  private View view2131231785;

  /**
   * target is final so the anonymous click listener below can capture it.
   */
  @UiThread
  public BuyRecordDetail_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name goes into that error. So a layout that lacks any of these ids
    // fails here at bind time, not later in the screen's own code.
    target.iv_lottery_logo = Utils.findRequiredViewAsType(source, R.id.iv_lottery_logo, "field 'iv_lottery_logo'", ImageView.class);
    target.tv_lottery_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_name, "field 'tv_lottery_name'", TextView.class);
    target.tv_issue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tv_issue'", TextView.class);
    target.tv_not_win = Utils.findRequiredViewAsType(source, R.id.tv_not_win, "field 'tv_not_win'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.iv_win = Utils.findRequiredViewAsType(source, R.id.iv_win, "field 'iv_win'", ImageView.class);
    target.tv_faqi_nickname = Utils.findRequiredViewAsType(source, R.id.tv_faqi_nickname, "field 'tv_faqi_nickname'", TextView.class);
    target.tv_programe_money = Utils.findRequiredViewAsType(source, R.id.tv_programe_money, "field 'tv_programe_money'", TextView.class);
    target.tv_draw_num = Utils.findRequiredViewAsType(source, R.id.tv_draw_num, "field 'tv_draw_num'", TextView.class);
    target.tv_touzhu_num = Utils.findRequiredViewAsType(source, R.id.tv_touzhu_num, "field 'tv_touzhu_num'", TextView.class);
    target.ll_nunber_cai_draw = Utils.findRequiredViewAsType(source, R.id.ll_nunber_cai_draw, "field 'll_nunber_cai_draw'", LinearLayout.class);
    target.ll_jc_detail_head = Utils.findRequiredViewAsType(source, R.id.ll_jc_detail_head, "field 'll_jc_detail_head'", LinearLayout.class);
    target.ll_match_cai_draw_info = Utils.findRequiredViewAsType(source, R.id.ll_match_cai_draw_info, "field 'll_match_cai_draw_info'", LinearLayout.class);
    target.tv_beishu = Utils.findRequiredViewAsType(source, R.id.tv_beishu, "field 'tv_beishu'", TextView.class);
    target.tv_pass_type = Utils.findRequiredViewAsType(source, R.id.tv_pass_type, "field 'tv_pass_type'", TextView.class);
    target.ll_pass_type = Utils.findRequiredViewAsType(source, R.id.ll_pass_type, "field 'll_pass_type'", LinearLayout.class);
    target.tv_faqi_time = Utils.findRequiredViewAsType(source, R.id.tv_faqi_time, "field 'tv_faqi_time'", TextView.class);
    target.tv_serial_num = Utils.findRequiredViewAsType(source, R.id.tv_serial_num, "field 'tv_serial_num'", TextView.class);
    target.tv_maxPrize = Utils.findRequiredViewAsType(source, R.id.tv_maxPrize, "field 'tv_maxPrize'", TextView.class);
    // The cast requires lv_join_detail to be a NoScrollListView (or a subclass) in the layout; a
    // plain ListView there would fail.
    target.lv_join_detail = Utils.findRequiredViewAsType(source, R.id.lv_join_detail, "field 'lv_join_detail'", NoScrollListView.class);
    target.ll_join_detail = Utils.findRequiredViewAsType(source, R.id.ll_join_detail, "field 'll_join_detail'", LinearLayout.class);
    target.tv_no_join = Utils.findRequiredViewAsType(source, R.id.tv_no_join, "field 'tv_no_join'", TextView.class);
    target.tv_changci = Utils.findRequiredViewAsType(source, R.id.tv_changci, "field 'tv_changci'", TextView.class);
    target.tv_team = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tv_team'", TextView.class);
    target.tv_tag_wanfa = Utils.findRequiredViewAsType(source, R.id.tv_tag_wanfa, "field 'tv_tag_wanfa'", TextView.class);
    target.tv_tag_touzhu = Utils.findRequiredViewAsType(source, R.id.tv_tag_touzhu, "field 'tv_tag_touzhu'", TextView.class);
    target.tv_tag_caiguo = Utils.findRequiredViewAsType(source, R.id.tv_tag_caiguo, "field 'tv_tag_caiguo'", TextView.class);
    target.tv_tag_sp = Utils.findRequiredViewAsType(source, R.id.tv_tag_sp, "field 'tv_tag_sp'", TextView.class);
    target.tv_youhua = Utils.findRequiredViewAsType(source, R.id.tv_youhua, "field 'tv_youhua'", TextView.class);
    target.tv_ticket_detail = Utils.findRequiredViewAsType(source, R.id.tv_ticket_detail, "field 'tv_ticket_detail'", TextView.class);
    target.tv_copy_from_username = Utils.findRequiredViewAsType(source, R.id.tv_copy_from_username, "field 'tv_copy_from_username'", TextView.class);
    target.ll_copy_from_username = Utils.findRequiredViewAsType(source, R.id.ll_copy_from_username, "field 'll_copy_from_username'", LinearLayout.class);
    // win_line and bonus_line are fetched as plain View with no type check, so any view class is
    // accepted for them.
    target.win_line = Utils.findRequiredView(source, R.id.win_line, "field 'win_line'");
    target.bonus_line = Utils.findRequiredView(source, R.id.bonus_line, "field 'bonus_line'");
    target.tv_win_money = Utils.findRequiredViewAsType(source, R.id.tv_win_money, "field 'tv_win_money'", TextView.class);
    target.ll_win_money = Utils.findRequiredViewAsType(source, R.id.ll_win_money, "field 'll_win_money'", LinearLayout.class);
    target.ll_win_money_bonus = Utils.findRequiredViewAsType(source, R.id.ll_win_money_bonus, "field 'll_win_money_bonus'", LinearLayout.class);
    target.tv_win_money_bonus = Utils.findRequiredViewAsType(source, R.id.tv_win_money_bonus, "field 'tv_win_money_bonus'", TextView.class);
    target.rl_stop_time = Utils.findRequiredViewAsType(source, R.id.rl_stop_time, "field 'rl_stop_time'", RelativeLayout.class);
    target.tv_stop_time = Utils.findRequiredViewAsType(source, R.id.tv_stop_time, "field 'tv_stop_time'", TextView.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", LinearLayout.class);
    target.ticket_list = Utils.findRequiredViewAsType(source, R.id.ticket_list, "field 'ticket_list'", ListView.class);
    // The description names the handler method rather than a field, so the error for a missing
    // tv_to_betting points at the click handler.
    view2131231785 = Utils.findRequiredView(source, R.id.tv_to_betting, "method 'onViewClicked'");
    // DebouncingOnClickListener passes the click on through doClick and ignores a second click
    // that arrives before the first has been handled, so a quick double tap reaches onViewClicked
    // once.
    view2131231785.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, so the fields
   * still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing, which exposes double-release
    // mistakes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the views be garbage collected even while the target object
    // itself stays alive.
    target.iv_lottery_logo = null;
    target.tv_lottery_name = null;
    target.tv_issue = null;
    target.tv_not_win = null;
    target.tv_status = null;
    target.iv_win = null;
    target.tv_faqi_nickname = null;
    target.tv_programe_money = null;
    target.tv_draw_num = null;
    target.tv_touzhu_num = null;
    target.ll_nunber_cai_draw = null;
    target.ll_jc_detail_head = null;
    target.ll_match_cai_draw_info = null;
    target.tv_beishu = null;
    target.tv_pass_type = null;
    target.ll_pass_type = null;
    target.tv_faqi_time = null;
    target.tv_serial_num = null;
    target.tv_maxPrize = null;
    target.lv_join_detail = null;
    target.ll_join_detail = null;
    target.tv_no_join = null;
    target.tv_changci = null;
    target.tv_team = null;
    target.tv_tag_wanfa = null;
    target.tv_tag_touzhu = null;
    target.tv_tag_caiguo = null;
    target.tv_tag_sp = null;
    target.tv_youhua = null;
    target.tv_ticket_detail = null;
    target.tv_copy_from_username = null;
    target.ll_copy_from_username = null;
    target.win_line = null;
    target.bonus_line = null;
    target.tv_win_money = null;
    target.ll_win_money = null;
    target.ll_win_money_bonus = null;
    target.tv_win_money_bonus = null;
    target.rl_stop_time = null;
    target.tv_stop_time = null;
    target.lv_content = null;
    target.ticket_list = null;

    // Removing the listener drops the anonymous object that captures target, so the view no longer
    // holds on to the screen.
    view2131231785.setOnClickListener(null);
    view2131231785 = null;

    // Cleared last; any further unbind call now fails at the check above.
    this.target = null;
  }
}
