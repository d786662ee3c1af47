/*
 * Base holder through which the adapter finds a row's tappable area. It passes only the item view
 * up, ignores the context and view type, and subclasses return the ids of the group and child
 * click targets.
 */
package com.pelrorex.rainbow.widget.expandablerecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder for both row kinds of ExpBaseRecyclerViewAdapter; the ids name the clickable area of a
 * group row and of a child row.
 */
public abstract class ExpBaseViewHolder extends RecyclerView.ViewHolder {

    public ExpBaseViewHolder(Context context, View itemView, int viewType) {
        super(itemView);
    }

    public abstract int getGroupViewResId();

    public abstract int getChildViewResId();
}
