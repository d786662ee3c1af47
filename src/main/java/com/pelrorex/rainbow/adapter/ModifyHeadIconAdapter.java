/*
 * Shows head-icon image URLs as square tiles, loading each image with PictureUtils and outlining
 * the tile at headPos with the "pressed" background.
 */
package com.pelrorex.rainbow.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.common.CustomBaseAdapter;
import com.pelrorex.rainbow.utils.PictureUtils;
import com.yuanyuan.commons.utils.DensityUtils;
import com.yuanyuan.commons.utils.ScreenUtils;

public class ModifyHeadIconAdapter extends CustomBaseAdapter<String> {

    /**
     * -1 matches no position, so no tile is highlighted until setHeadPos is called.
     */
    private int headPos = -1;

    public void setHeadPos(int pos){
        this.headPos = pos;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        String url = mData.get(position);

        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_icon, parent, false);
            holder = new ViewHolder(view);

            // Each tile is a quarter of the screen width after subtracting 28dp. On a 1080px
            // screen at density 3 that is (1080 - 84) * 0.25 = 249px square.
            int screenWidth = ScreenUtils.getScreenWidth(parent.getContext()) - DensityUtils.dp2px(parent.getContext(), 28);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(0.25 * screenWidth), (int)(0.25 * screenWidth));
            holder.layout_head.setLayoutParams(params);

            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        PictureUtils.loadNetPic(parent.getContext(), url, holder.iv_head);

        // Both backgrounds are set explicitly because recycled tiles may have been highlighted
        // before.
        if (position == headPos) {
            holder.layout_head.setBackgroundResource(R.drawable.bg_modifuy_head_pre);
        }else {
            holder.layout_head.setBackgroundResource(R.drawable.bg_modifuy_head_nor);
        }
        return view;
    }

    class ViewHolder {
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.layout_head)
        LinearLayout layout_head;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
