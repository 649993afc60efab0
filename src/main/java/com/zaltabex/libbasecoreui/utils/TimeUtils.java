package com.zaltabex.libbasecoreui.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /** A duration in milliseconds as "HH:mm:ss" (hours not wrapped at 24). */
    public static String msecToTime(long msec) {
        long seconds = Math.max(msec, 0) / 1000;
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** A timestamp in milliseconds as a local "yyyy-MM-dd" date; no timestamp gives "". */
    public static String dateString(Long millis) {
        if (millis == null) return "";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }
}
