/*
 * Keeps an adapter's rows in mData and answers BaseAdapter's count, item and id queries from it.
 * Subclasses add getView, and each setData variant swaps the list and tells attached views to
 * redraw.
 */
package com.pelrorex.rainbow.common;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base holding its rows in mData; subclasses only write getView.
 */
public abstract class CustomBaseAdapter<T> extends BaseAdapter {
    protected List<T> mData = new ArrayList<>();

    /**
     * Copies the rows into the adapter's own list, so removing a row here leaves the caller's
     * list untouched.
     */
    public void setData(List<T> list) {
        mData = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * Shares the caller's list, so a row removed here is gone from the caller's list as well.
     */
    public void setData2(List<T> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // setData2 can store null, which shows as an empty list here.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id does not follow its row when the list changes.
        return position;
    }
}
