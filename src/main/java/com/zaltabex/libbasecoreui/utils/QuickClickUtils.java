package com.zaltabex.libbasecoreui.utils;

import android.os.SystemClock;

/** Guards against double taps: a click within MIN_INTERVAL of the previous accepted one is fast. */
public class QuickClickUtils {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime = -MIN_INTERVAL;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) return true;
        lastClickTime = now;
        return false;
    }
}
