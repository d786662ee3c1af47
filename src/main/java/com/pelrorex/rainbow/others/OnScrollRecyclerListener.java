/*
 * Asks a listener to load more items when a list scrolled downward shows its last item. The
 * RecyclerView's layout manager must be a LinearLayoutManager, or the cast in onScrolled fails.
 */
package com.pelrorex.rainbow.others;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class OnScrollRecyclerListener extends RecyclerView.OnScrollListener {
    public static final int VISIBLE_THRESHOLD = 1;
    OnLoadMoreListener listener;

    public interface OnLoadMoreListener {
        void onLoadmore();
    }

    public OnScrollRecyclerListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Example: with 20 items and last visible position 19, 19 + 1 = 20 reaches the count, so
        // it fires; at position 18 the sum is 19 and it does not. dy > 0 skips upward scrolls and
        // calls with no vertical movement.
        if (linearLayoutManager.getItemCount() <= (linearLayoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD) && dy > 0) {
            if (listener != null) {
                listener.onLoadmore();
            }
        }
    }
}
