// Stand-in for the yuanyuan pull-to-refresh library's PullToRefreshListView: pull-to-refresh around a ListView, loading more when scrolled to the end.
package com.yuanyuan.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        ListView listView = new ListView(context);
        listView.setOnScrollListener(new EndScrollListener());
        return listView;
    }
}
