/*
 * Gives every RecyclerView item the same fixed offsets on each side. The offsets are set once at
 * construction, either in dp converted to pixels or directly in pixels, and are copied into
 * outRect for every item.
 */
package com.pelrorex.rainbow.others;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yuanyuan.commons.utils.DensityUtils;

public class RecyclerMarginDecoration extends RecyclerView.ItemDecoration {
    private int bottom;
    private int right;
    private int top;
    private int left;

    /**
     * Each side is converted on its own, so left 8 and bottom 0 dp produce a pixel margin on the
     * left only.
     */
    public RecyclerMarginDecoration(Context context, int left, int top, int right, int bottom) {
        this.left = DensityUtils.dp2px((context), left);
        this.top = DensityUtils.dp2px((context), top);
        this.right = DensityUtils.dp2px((context), right);
        this.bottom = DensityUtils.dp2px((context), bottom);
    }

    public RecyclerMarginDecoration(Context context, int dp) {
        this.top = this.left = this.right = this.bottom = DensityUtils.dp2px((context), dp);
    }

    /**
     * Takes pixels as given and skips the density conversion that the other constructors apply.
     */
    public RecyclerMarginDecoration(int px) {
        this.top = this.left = this.right = this.bottom = px;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = this.left;
        outRect.top = this.top;
        outRect.right = this.right;
        outRect.bottom = this.bottom;

    }
}
