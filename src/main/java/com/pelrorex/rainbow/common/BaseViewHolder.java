/*
 * Gives RecyclerView rows a stored index beside their view, so a subclass's setData can use it.
 */
package com.pelrorex.rainbow.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder for BaseRecyclerViewAdapter, which hands it its position and then its row data.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    /**
     * Stays 0 until setPosition is called.
     */
    protected int position;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public abstract void setData(T data);
}
