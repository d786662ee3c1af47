/*
 * An ExpandableListView that, when measured with an unbounded height such as inside a ScrollView,
 * asks instead for an AT_MOST height large enough to lay out every row.
 */
package com.pelrorex.rainbow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 可以放在ScrollView里的ExpandableListView：外层不限高度时展开全部行，否则照常滚动
 */
public class MyExpandableListView extends ExpandableListView {

    public MyExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // Shifting right by two keeps the size within the 30 bits a MeasureSpec size can hold,
            // since the top two bits carry the mode.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
