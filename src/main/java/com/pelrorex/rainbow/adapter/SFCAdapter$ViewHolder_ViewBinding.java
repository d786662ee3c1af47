/*
 * Connects an SFCAdapter.ViewHolder to its row layout. The constructor finds eleven required
 * views. Eight are text views: league name, tv_changci, match time, the two team names, and
 * tv_zhu_s, tv_zhu_fu and tv_ping. The other three are the LinearLayouts ll_zhu_s, ll_zhu_fu and
 * ll_ping, which SFCAdapter uses as clickable option cells. unbind clears every one of them.
 */
package com.pelrorex.rainbow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;

public class SFCAdapter$ViewHolder_ViewBinding<T extends SFCAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SFCAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_leagueName = Utils.findRequiredViewAsType(source, R.id.tv_leagueName, "field 'tv_leagueName'", TextView.class);
    target.tv_changci = Utils.findRequiredViewAsType(source, R.id.tv_changci, "field 'tv_changci'", TextView.class);
    target.tv_matchTime = Utils.findRequiredViewAsType(source, R.id.tv_matchTime, "field 'tv_matchTime'", TextView.class);
    target.tv_hostName = Utils.findRequiredViewAsType(source, R.id.tv_hostName, "field 'tv_hostName'", TextView.class);
    target.tv_guestName = Utils.findRequiredViewAsType(source, R.id.tv_guestName, "field 'tv_guestName'", TextView.class);
    target.tv_zhu_s = Utils.findRequiredViewAsType(source, R.id.tv_zhu_s, "field 'tv_zhu_s'", TextView.class);
    target.tv_zhu_fu = Utils.findRequiredViewAsType(source, R.id.tv_zhu_fu, "field 'tv_zhu_fu'", TextView.class);
    target.tv_ping = Utils.findRequiredViewAsType(source, R.id.tv_ping, "field 'tv_ping'", TextView.class);
    // The three layouts are looked up here in the order zhu_s, zhu_fu, ping. SFCAdapter adds them
    // to its click list as zhu_s, ping, zhu_fu, and that later order decides which selectedList
    // entry restores each cell's selected state.
    target.ll_zhu_s = Utils.findRequiredViewAsType(source, R.id.ll_zhu_s, "field 'll_zhu_s'", LinearLayout.class);
    target.ll_zhu_fu = Utils.findRequiredViewAsType(source, R.id.ll_zhu_fu, "field 'll_zhu_fu'", LinearLayout.class);
    target.ll_ping = Utils.findRequiredViewAsType(source, R.id.ll_ping, "field 'll_ping'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_leagueName = null;
    target.tv_changci = null;
    target.tv_matchTime = null;
    target.tv_hostName = null;
    target.tv_guestName = null;
    target.tv_zhu_s = null;
    target.tv_zhu_fu = null;
    target.tv_ping = null;
    target.ll_zhu_s = null;
    target.ll_zhu_fu = null;
    target.ll_ping = null;

    this.target = null;
  }
}
