/*
 * Holds the tag items and a back reference to the layout it feeds. setData or notifyDataChanged
 * makes that layout rebuild every tag view. Both do nothing until TagFlowLayout.setAdapter has
 * attached the adapter.
 */
package com.pelrorex.rainbow.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies one tag view per item to a TagFlowLayout, which rebuilds its tags on notifyDataChanged.
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    /**
     * This is set only by TagFlowLayout.setAdapter, so an adapter notifies just the last layout
     * that took it.
     */
    private TagFlowLayout mFlowLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    /**
     * Replaces the items with the given list and redraws the tags.
     */
    public void setData(List<T> datas) {
        // A null list is replaced by an empty one, so the rebuild clears all tags.
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataChanged();
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mFlowLayout != null) {
            mFlowLayout.changeAdapter();
        }
    }

    void setFlowLayout(TagFlowLayout flowLayout) {
        mFlowLayout = flowLayout;
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
