// Stand-in for the yuanyuan commons library's LogUtils: writes to the Android log.
package com.yuanyuan.commons.utils;

import android.util.Log;

public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
