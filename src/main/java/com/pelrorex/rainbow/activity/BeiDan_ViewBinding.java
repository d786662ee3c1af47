/*
 * Binds a BeiDan screen's layout. Nine target fields are filled from the view tree, and five views
 * are wired to target.onViewClicked. tv_title is the only view that is both a field and clickable.
 * The other clickable views are kept only in private fields, so unbind can later remove their
 * listeners. Every lookup throws if its id is missing or the view has the wrong type, so
 * construction fails fast on a mismatched layout. unbind then nulls the fields and may be called
 * once.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.widget.MyExpandableListView;

public class BeiDan_ViewBinding<T extends BeiDan> implements Unbinder {
  protected T target;

  /**
   * Keeps tv_title's view for unbind. The four view fields below do the same for imb_left,
   * imb_right, iv_clear and btn_ensure.
   */
  private View view2131231779;

  private View view2131230937;

  private View view2131230939;

  private View view2131230963;

  private View view2131230781;

  @UiThread
  public BeiDan_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup. It is copied into a private field before being
    // overwritten.
    View view;
    // tv_title needs both a TextView field and a click listener. It is found once as a View, then
    // cast; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onViewClicked'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    view2131231779 = view;
    // The debouncing listener ignores a repeat tap that comes before its main-thread re-enable, so
    // a double tap on the title calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These eight views are fields only. They get no listener here, so any interaction with them
    // is set up by the screen itself.
    target.iv_allow_down = Utils.findRequiredViewAsType(source, R.id.iv_allow_down, "field 'iv_allow_down'", ImageView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", MyExpandableListView.class);
    target.datetextview = Utils.findRequiredViewAsType(source, R.id.datetextview, "field 'datetextview'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.layout_indicator = Utils.findRequiredViewAsType(source, R.id.layout_indicator, "field 'layout_indicator'", LinearLayout.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", FrameLayout.class);
    target.tv_selected_nun = Utils.findRequiredViewAsType(source, R.id.tv_selected_nun, "field 'tv_selected_nun'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // imb_left, imb_right, iv_clear and btn_ensure are click-only. All of them share
    // onViewClicked, which must branch on the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.imb_left, "method 'onViewClicked'");
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imb_right, "method 'onViewClicked'");
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    view2131230963 = view;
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
    // The first unbind sets target to null at its end, so a repeated unbind throws here instead of
    // touching freed fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.iv_allow_down = null;
    target.expandableListView = null;
    target.datetextview = null;
    target.tv_count = null;
    target.layout_indicator = null;
    target.layout_content = null;
    target.tv_selected_nun = null;
    target.tv_no_data = null;

    // Detaching each listener releases the anonymous listener's hold on target, so the views no
    // longer keep the screen reachable.
    view2131231779.setOnClickListener(null);
    view2131231779 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;

    this.target = null;
  }
}
