/*
 * Fragment that loads data only when it becomes visible. setUserVisibleHint, which a pager calls
 * when switching tabs, drives onVisible and onInvisible. onResume reloads only if the fragment was
 * visible and no progress view is showing. While visible the fragment holds the static ProcessView
 * listener, and it releases it when hidden or paused.
 */
package com.pelrorex.rainbow.common;

import com.pelrorex.rainbow.widget.ProcessView;

public abstract class LazyFragment extends BaseFragment {

    protected boolean isVisible;
    /**
     * 在这里实现Fragment数据的缓加载.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload while a progress view is already showing, so a resume during loading
        // does not start a second load.
        if (isVisible && !ProcessView.isPbViewShowing()) {
            ProcessView.listener = this;
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // lazyLoad runs on every visible hint and again on each resume while visible, so
        // subclasses must tolerate repeated calls.
        if (getUserVisibleHint()) {
            ProcessView.listener = this;
            isVisible = true;
            onVisible();
        } else {
            // A hidden page drops the progress view and the listener so it does not react to
            // reloads.
            ProcessView.hidePbView();
            ProcessView.listener = null;
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isVisible) {
            ProcessView.hidePbView();
            ProcessView.listener = null;
        }
    }

    protected void onVisible() {
        lazyLoad();
    }


    protected abstract void lazyLoad();

    protected void onInvisible() {
    }
}
