/*
 * Resolves a picker-returned Uri to a filesystem path. A file Uri gives its path directly. A
 * media-provider document Uri becomes a query on the external images table by row id. Any other
 * Uri is queried as it is for the DATA column.
 */
package com.pelrorex.rainbow.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 把相册返回的 Uri 转成图片文件路径
 */
public class Uri2PathUtil {

    /**
     * file 地址直接取路径；相册文档和媒体库地址从媒体库查出文件路径，查不到时为 null
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Uri contentUri = uri;
        String selection = null;
        String[] selectionArgs = null;
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // A document id looks like "image:123": the row id in the media store.
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            selection = MediaStore.Images.Media._ID + "=?";
            // Takes the text after the first colon as the row id; e.g. id "image:42" gives
            // selection _ID=? with argument 42.
            selectionArgs = new String[]{DocumentsContract.getDocumentId(uri).split(":")[1]};
        }
        Cursor cursor = context.getContentResolver().query(contentUri,
                new String[]{MediaStore.Images.Media.DATA}, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row is read, an empty result yields null, and finally closes the
            // cursor either way.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
