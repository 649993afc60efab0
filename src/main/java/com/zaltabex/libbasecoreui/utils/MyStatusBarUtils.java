package com.zaltabex.libbasecoreui.utils;

import android.app.Activity;
import android.graphics.Color;

import com.blankj.utilcode.util.BarUtils;

/** Status bar colour ("#AARRGGBB" or "#RRGGBB"), with dark or light icons. */
public class MyStatusBarUtils {
    /** The colour with dark icons, for light screens. */
    public static void setStatusBar(Activity activity, String color) {
        BarUtils.setStatusBarColor(activity, Color.parseColor(color));
        BarUtils.setStatusBarLightMode(activity, true);
    }

    /** The colour with white icons, for dark screens. */
    public static void setStatusBarWhite(Activity activity, String color) {
        BarUtils.setStatusBarColor(activity, Color.parseColor(color));
        BarUtils.setStatusBarLightMode(activity, false);
    }
}
