// Stand-in for the yuanyuan commons library's NoDoubleClickUtils: tells a second tap within half a second from a fresh one.
package com.yuanyuan.commons.utils;

public class NoDoubleClickUtils {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_INTERVAL_MS;
        lastClickTime = now;
        return fast;
    }
}
