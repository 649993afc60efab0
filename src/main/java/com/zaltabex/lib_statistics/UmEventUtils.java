/*
 * Stand-in for the app's analytics module (lib_statistics, which reports events to Umeng, an SDK
 * not served here). It records nothing remote: events are only written to logcat.
 */
package com.zaltabex.lib_statistics;

import android.util.Log;

public class UmEventUtils {
    public static void onEvent(String eventId) {
        Log.d("UmEventUtils", "event " + eventId);
    }
}
