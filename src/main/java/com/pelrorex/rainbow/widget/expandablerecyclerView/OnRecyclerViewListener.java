/*
 * A group tap reports the group index with VIEW_TYPE_GROUP. A child tap also reports the holder's
 * adapter position, read at tap time.
 */
package com.pelrorex.rainbow.widget.expandablerecyclerView;

import android.view.View;

/**
 * Click callbacks of ExpBaseRecyclerViewAdapter.
 */
public interface OnRecyclerViewListener {

    interface OnItemClickListener {
        void onGroupItemClick(int groupPosition, int groupItemType, View view);

        void onChildItemClick(int position, int groupPosition, int childPosition, View view);
    }
}
