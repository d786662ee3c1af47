/*
 * Shows a list of strings, one per row, in the platform's one-line list item.
 */
package com.pelrorex.rainbow.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrorex.rainbow.common.CustomBaseAdapter;

/**
 * Plain text list: each row shows its string in a one-line item.
 */
public class SimpleAdapter extends CustomBaseAdapter<String> {

    @Override
    public View getView(int position, View item, ViewGroup v) {
        // A recycled row is reused as it is; the cast below relies on simple_list_item_1 having a
        // TextView as its root.
        if (item == null) {
            item = LayoutInflater.from(v.getContext()).inflate(android.R.layout.simple_list_item_1, v, false);
        }
        ((TextView) item).setText(mData.get(position));
        return item;
    }
}
