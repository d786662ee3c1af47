/*
 * Butter Knife view binding for HomeFragment. The constructor looks up each required view in
 * source, casting where a type is given, and stores it in the fragment's fields. It then forwards
 * grid item taps, and gives one shared debounced click listener to the thirteen views in
 * CLICK_IDS. Those views are kept in clickViews so unbind() can detach their listeners later.
 * unbind() works once: it clears target, and a second call throws.
 */
package com.pelrorex.rainbow.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.widget.Kanner;
import com.yuanyuan.commons.widget.MySwipeRefreshLayout;
import com.yuanyuan.commons.widget.NoScrollGridView;
import com.yuanyuan.commons.widget.RoundImageView;

/**
 * Binds the views of frag_home2 into HomeFragment's fields and routes every clickable view to
 * target.onViewClicked(View), and the lottery grid's taps to target.onItemClick.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * clickViews[i] always holds the view for CLICK_IDS[i]. iv_head, ll_follow and tv_to_follow_list
   * also appear among the field bindings, so each of those views gets both a field and a click
   * listener.
   */
  private static final int[] CLICK_IDS = {R.id.ll_jczq, R.id.ll_bjdc, R.id.ll_jclq, R.id.tv_draw_info,
      R.id.tv_more_notice, R.id.ll_follow, R.id.iv_head, R.id.iv_follow, R.id.tv_match_info,
      R.id.rl_match_info, R.id.tv_game_info, R.id.tv_live_scores, R.id.tv_to_follow_list};

  /**
   * Null after unbind(); that null is how unbind() detects a repeated call.
   */
  protected T target;

  /**
   * The clicked views, kept so unbind() can remove their listeners.
   */
  private View[] clickViews = new View[CLICK_IDS.length];

  /**
   * Every lookup uses a findRequired method, so a layout missing one of these ids throws during
   * construction rather than leaving a null field. The quoted strings name the field or method in
   * that error.
   */
  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    // The anonymous listener captures the final target and forwards all four arguments unchanged
    // to HomeFragment.onItemClick.
    target.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.kanner = Utils.findRequiredViewAsType(source, R.id.kanner, "field 'kanner'", Kanner.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvLotteryName = Utils.findRequiredViewAsType(source, R.id.tv_lottery_name, "field 'tvLotteryName'", TextView.class);
    target.tvManner = Utils.findRequiredViewAsType(source, R.id.tv_manner, "field 'tvManner'", TextView.class);
    target.tvZgAmount = Utils.findRequiredViewAsType(source, R.id.tv_zg_amount, "field 'tvZgAmount'", TextView.class);
    target.llStars = Utils.findRequiredViewAsType(source, R.id.ll_stars, "field 'llStars'", LinearLayout.class);
    // view_status is bound as a plain View, with no cast to a narrower type.
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.ll_follow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'll_follow'", LinearLayout.class);
    target.ll_123 = Utils.findRequiredViewAsType(source, R.id.ll_123, "field 'll_123'", LinearLayout.class);
    target.tv_to_follow_list = Utils.findRequiredViewAsType(source, R.id.tv_to_follow_list, "field 'tv_to_follow_list'", TextView.class);
    target.ll_to_follow_list = Utils.findRequiredViewAsType(source, R.id.ll_to_follow_list, "field 'll_to_follow_list'", LinearLayout.class);
    // One debouncing listener serves every clickable view; onViewClicked tells them apart by id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      // The debouncing base class suppresses rapid repeat clicks, so a fast double tap reaches
      // onViewClicked once.
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Example: i = 6 finds R.id.iv_head, stores it in clickViews[6] and gives it the shared
    // listener. A missing id throws, with a message naming onViewClicked.
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method can still reach the
    // fragment.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    // The grid's item listener is removed before the field is cleared, because after the null the
    // grid can no longer be reached from here.
    target.gridView.setOnItemClickListener(null);
    target.gridView = null;
    target.swipeRefreshLayout = null;
    target.kanner = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.tvLotteryName = null;
    target.tvManner = null;
    target.tvZgAmount = null;
    target.llStars = null;
    target.view_status = null;
    target.tvEndTime = null;
    target.ll_follow = null;
    target.ll_123 = null;
    target.tv_to_follow_list = null;
    target.ll_to_follow_list = null;

    // Once target's fields are cleared, these saved references are the only way back to the
    // clickable views to remove their listeners.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
