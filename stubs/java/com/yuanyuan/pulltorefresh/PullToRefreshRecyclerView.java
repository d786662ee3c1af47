// Stand-in for the yuanyuan pull-to-refresh library's PullToRefreshRecyclerView: pull-to-refresh around a RecyclerView, loading more when scrolled to the end.
package com.yuanyuan.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_DRAGGING && !view.canScrollVertically(1)) {
                    onScrolledToEnd();
                }
            }
        });
        return recyclerView;
    }
}
