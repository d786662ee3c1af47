/*
 * Opens a given URL in whatever app handles ACTION_VIEW, as a new task so that any context can
 * launch it.
 */
package com.pelrorex.rainbow.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 版本更新：在浏览器中打开新版本的下载地址
 */
public class UpdateUtil {

    public static void startWeb(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
