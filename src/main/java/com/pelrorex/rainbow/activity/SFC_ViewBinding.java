/*
 * Connects SFC's views and clicks to its layout. The constructor looks up ten required views by id
 * into SFC's fields, and it wires imb_left, imb_right, iv_clear and btn_ensure to
 * target.onViewClicked through debouncing listeners. Those four views stay in private fields so
 * unbind can remove their listeners. unbind then nulls every bound field and the target, and a
 * second unbind throws IllegalStateException.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.yuanyuan.pulltorefresh.PullToRefreshListView;

public class SFC_ViewBinding<T extends SFC> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  protected T target;

  /**
   * Keeps the imb_left view for unbind; the next three fields hold imb_right, iv_clear and
   * btn_ensure the same way.
   */
  private View view2131230937;

  private View view2131230939;

  private View view2131230963;

  private View view2131230781;

  @UiThread
  public SFC_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is missing under source or the
    // view has another type, so SFC's layout must hold all ten.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", FrameLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rb_14_chang = Utils.findRequiredViewAsType(source, R.id.rb_14_chang, "field 'rb_14_chang'", RadioButton.class);
    target.rb_ren_9 = Utils.findRequiredViewAsType(source, R.id.rb_ren_9, "field 'rb_ren_9'", RadioButton.class);
    target.tv_issue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tv_issue'", TextView.class);
    target.tv_deadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tv_deadline'", TextView.class);
    target.pullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'", PullToRefreshListView.class);
    target.tv_zhushu = Utils.findRequiredViewAsType(source, R.id.tv_zhushu, "field 'tv_zhushu'", TextView.class);
    target.tv_match_num = Utils.findRequiredViewAsType(source, R.id.tv_match_num, "field 'tv_match_num'", TextView.class);
    // Only these four views get listeners here; taps on the other bound views are not routed to
    // onViewClicked by this class.
    view = Utils.findRequiredView(source, R.id.imb_left, "method 'onViewClicked'");
    view2131230937 = view;
    // Debouncing drops a click that comes too soon after another, then passes the view so
    // onViewClicked can branch on its id.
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
    // btn_ensure has the same id name as SFCEnsure's confirm button, but each binding looks it up
    // only under its own source view.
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
    // Guards against a double unbind, since the click-view fields are already null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.layout_content = null;
    target.radioGroup = null;
    target.rb_14_chang = null;
    target.rb_ren_9 = null;
    target.tv_issue = null;
    target.tv_deadline = null;
    target.pullToRefreshListView = null;
    target.tv_zhushu = null;
    target.tv_match_num = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // target.
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;

    // Clearing target last makes any later unbind hit the check at the top.
    this.target = null;
  }
}
