// Stand-in for the TopOn/AnyThink SDK (com.anythink.*, not served): not an SDK class. The shared parts of the
// stand-in: every ad "loads" on the main thread and shows as one solid shape with the word "Ad".
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class StandInAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAd() {}

    /** Runs r on the main thread after the current message, as the SDK's callbacks arrive. */
    public static void post(Runnable r) { MAIN.post(r); }

    public static void postDelayed(Runnable r, long ms) { MAIN.postDelayed(r, ms); }

    public static void cancel(Runnable r) { MAIN.removeCallbacks(r); }

    /** The placeholder: one solid shape with the word "Ad"; a click on it is the ad click. */
    public static TextView view(Context context, View.OnClickListener onClick) {
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF607D8B);
        ad.setContentDescription("Ad");
        ad.setOnClickListener(onClick);
        return ad;
    }

    /** A small close mark ("×") for the ad formats the user closes. */
    public static TextView closeMark(Context context, View.OnClickListener onClose) {
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setContentDescription("close");
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(onClose);
        return close;
    }

    /** A full-screen ad over the activity's content: the placeholder plus a close mark at the top right. */
    public static FrameLayout overlay(Activity activity, View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout layer = new FrameLayout(activity);
        layer.addView(view(activity, onClick), new FrameLayout.LayoutParams(-1, -1));
        layer.addView(closeMark(activity, onClose), new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(layer, new FrameLayout.LayoutParams(-1, -1));
        return layer;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
