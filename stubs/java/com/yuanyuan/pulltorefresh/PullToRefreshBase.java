// Stand-in for the yuanyuan pull-to-refresh library's PullToRefreshBase: wraps a scrolling view; a pull down at its top asks the listener to refresh, reaching its end (pull up or scroll) asks for more.
package com.yuanyuan.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int refreshHeight;
    private OnRefreshListener<T> listener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled;
    private boolean scrollLoadEnabled;
    private boolean hasMoreData = true;
    private boolean refreshing;
    private boolean loading;
    private boolean pulling;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        header = label(context);
        footer = label(context);
        refreshableView = createRefreshableView(context);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, refreshHeight));
        footer.setVisibility(GONE);
    }

    private static TextView label(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /** Makes the wrapped view; it gets only the context, so the layout's id stays on this wrapper. */
    protected abstract T createRefreshableView(Context context);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        pullLoadEnabled = enabled;
    }

    public void setScrollLoadEnabled(boolean enabled) {
        scrollLoadEnabled = enabled;
        updateFooter();
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        updateFooter();
    }

    public void onPullDownRefreshComplete() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void onPullUpRefreshComplete() {
        loading = false;
        updateFooter();
    }

    /** Called by a subclass when its view has been scrolled to the end. */
    protected void onScrolledToEnd() {
        if (scrollLoadEnabled) {
            startLoading();
        }
    }

    /** For list and grid views: reports the end once a scroll stops (or flings) with nothing more below. */
    protected class EndScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState != SCROLL_STATE_TOUCH_SCROLL && !view.canScrollVertically(1)) {
                onScrolledToEnd();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

    private void startLoading() {
        if (loading || refreshing || !hasMoreData || listener == null) {
            return;
        }
        loading = true;
        updateFooter();
        listener.onPullUpToRefresh(this);
    }

    private void updateFooter() {
        if (loading) {
            footer.setText("正在加载...");
            footer.setVisibility(VISIBLE);
        } else if (!hasMoreData && scrollLoadEnabled) {
            footer.setText("没有更多数据了");
            footer.setVisibility(VISIBLE);
        } else {
            footer.setVisibility(GONE);
        }
    }

    private void setHeaderHeight(int height) {
        header.getLayoutParams().height = height;
        header.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return pulling;
    }

    /** Notes where a touch starts and whether a move has become a pull down (or a pull up that loads more). */
    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !pulling) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && pullRefreshEnabled && !refreshing && !loading
                    && !refreshableView.canScrollVertically(-1)) {
                pulling = true;
            } else if (dy < -touchSlop && pullLoadEnabled && !refreshableView.canScrollVertically(1)) {
                startLoading();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reached when no child took the touch (e.g. an empty list), so the gesture is followed here too.
        track(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (pulling) {
                    int height = (int) Math.max(0, (ev.getY() - downY) / 2);
                    header.setText(height >= refreshHeight ? "松开刷新" : "下拉刷新");
                    setHeaderHeight(height);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (header.getLayoutParams().height >= refreshHeight && listener != null) {
                        refreshing = true;
                        header.setText("正在刷新...");
                        setHeaderHeight(refreshHeight);
                        listener.onPullDownToRefresh(this);
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return true;
    }
}
