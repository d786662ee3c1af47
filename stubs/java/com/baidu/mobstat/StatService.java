// Stand-in for the Baidu mobile statistics library's StatService: page statistics are not collected here, so the calls do nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
