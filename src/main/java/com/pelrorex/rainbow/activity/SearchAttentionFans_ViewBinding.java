/*
 * Connects the activity's content views to a SearchAttentionFans instance. The constructor finds
 * each required view by id, casts it into the activity's field, and routes clicks on the search,
 * clear, back and clear-history views to onViewClicked, and list item clicks to onItemClick. It
 * keeps its own reference to each view that received a listener, so unbind can detach them. unbind
 * clears those listeners and the activity fields, and works once per binding.
 */
package com.pelrorex.rainbow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.widget.flowlayout.TagFlowLayout;

public class SearchAttentionFans_ViewBinding<T extends SearchAttentionFans> implements Unbinder {
    /**
     * Set by the constructor and nulled at the end of unbind; a null value marks the binding as
     * already released.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener placed on the search button.
     */
    private View view2131231737;

    private View view2131230963;

    private View view2131231055;

    private View view2131230937;

    private View view2131230964;

    @UiThread
    public SearchAttentionFans_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when source has no view with this id; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");//分别找到tv_search的view,并调用onViewClicked的方法
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        view2131231737 = view;
        // DebouncingOnClickListener ignores a click that arrives before its re-enable step has run
        // on the main thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);//回调到SearchAttentionFans的onViewClicked
            }
        });

        // The text field only gets a field assignment here; its listeners are added later in the
        // activity's initView.
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
        target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        view2131230963 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {//传入的clickView是view
                target.onViewClicked(clickView);//回调到SearchAttentionFans的onViewClicked
            }
        });

        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.listview, "field 'listview' and method 'onItemClick'");
        target.listview = Utils.castView(view, R.id.listview, "field 'listview'", ListView.class);
        // The list view is cast to AdapterView to register the item listener, which passes all
        // four arguments to onItemClick unchanged.
        view2131231055 = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {//回调SearchAttentionFans的onItemClick
                target.onItemClick(p0, p1, p2, p3);
            }
        });

        target.layout_search_history = Utils.findRequiredViewAsType(source, R.id.layout_search_history, "field 'layout_search_history'", RelativeLayout.class);
        target.layout_search_result = Utils.findRequiredViewAsType(source, R.id.layout_search_result, "field 'layout_search_result'", FrameLayout.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);

        // The back and clear-history views have no field in the activity; they are looked up only
        // to attach their click listeners.
        view = Utils.findRequiredView(source, R.id.imb_left, "method 'onViewClicked'");
        view2131230937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_clear_history, "method 'onViewClicked'");
        view2131230964 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails here, because the first call set target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_search = null;
        target.et_search = null;
        target.iv_clear = null;
        target.tagFlowLayout = null;
        target.listview = null;
        target.layout_search_history = null;
        target.layout_search_result = null;
        target.tv_no_data = null;

        // Removing the listeners drops the views' references to the activity held through the
        // anonymous listeners.
        view2131231737.setOnClickListener(null);
        view2131231737 = null;
        view2131230963.setOnClickListener(null);
        view2131230963 = null;
        ((AdapterView<?>) view2131231055).setOnItemClickListener(null);
        view2131231055 = null;
        view2131230937.setOnClickListener(null);
        view2131230937 = null;
        view2131230964.setOnClickListener(null);
        view2131230964 = null;

        this.target = null;
    }
}
