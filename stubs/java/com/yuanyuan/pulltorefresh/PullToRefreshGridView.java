// Stand-in for the yuanyuan pull-to-refresh library's PullToRefreshGridView: pull-to-refresh around a GridView, loading more when scrolled to the end.
package com.yuanyuan.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context) {
        GridView gridView = new GridView(context);
        gridView.setOnScrollListener(new EndScrollListener());
        return gridView;
    }
}
