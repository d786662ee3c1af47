/*
 * Loads a remote image into an ImageView through the Picasso singleton.
 */
package com.pelrorex.rainbow.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * 网络图片加载
 */
public class PictureUtils {

    /**
     * 把url的图片加载到imageView；url为空时只取消该控件上未完成的加载
     */
    public static void loadNetPic(Context context, String url, ImageView imageView) {
        // An empty string is mapped to null because Picasso rejects an empty path but accepts
        // null.
        Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url).into(imageView);
    }
}
