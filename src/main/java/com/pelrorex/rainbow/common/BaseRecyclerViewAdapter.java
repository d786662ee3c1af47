/*
 * Generic RecyclerView adapter that keeps its own copy of the item list. A subclass supplies a
 * BaseViewHolder through getItemHolder, and binding passes each holder its position and item. A
 * click listener set on the adapter is handed to each holder when it is created.
 */
package com.pelrorex.rainbow.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pelrorex.rainbow.listener.OnItemClickRecyclerListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> mDatas = new ArrayList<>();

    private OnItemClickRecyclerListener mOnItemClickRecyclerListener;
    private BaseViewHolder baseHolder;

    public List<T> getData() {
        return mDatas;
    }


    /**
     * Copies the items into the adapter's own list and refreshes every row. A null argument throws
     * at addAll.
     */
    public void setData(List<T> mdatas) {
        mDatas.clear();
        mDatas.addAll(mdatas);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the holder from getItemHolder. The listener is passed only at
        // creation, so holders made before setOnItemClickListener keep the old listener.
        return getItemHolder(parent.getContext(), mOnItemClickRecyclerListener, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            // Every holder must be a BaseViewHolder or the cast fails; the field keeps only the
            // last holder bound.
            baseHolder = (BaseViewHolder) holder;
            baseHolder.setPosition(position);
            baseHolder.setData(mDatas.get(position));

        }
    }

    @Override
    public int getItemCount() {
        // mDatas is created at declaration, so this returns its size.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickRecyclerListener onItemClickRecyclerListener) {
        mOnItemClickRecyclerListener = onItemClickRecyclerListener;
    }


    public abstract BaseViewHolder getItemHolder(Context context, OnItemClickRecyclerListener mOnItemClickRecyclerListener, ViewGroup parent);

}
