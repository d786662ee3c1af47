/*
 * Callback for a RecyclerView item click, passing the position, the view, an action code and the
 * bound data.
 */
package com.pelrorex.rainbow.listener;

import android.view.View;

import com.pelrorex.rainbow.bean.BaseBean;

/**
 * RecyclerView单击事件监听
 *
 */

public interface OnItemClickRecyclerListener {
	public void onItemClick(int position, View v,int action, BaseBean data);
}
