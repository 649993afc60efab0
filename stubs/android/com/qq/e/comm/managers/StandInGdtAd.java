// Stand-in for the GDT (Tencent YLH) SDK (com.qq.e.*, not served): not an SDK class. The placeholder every GDT
// ad shows as (one solid shape with the word "Ad"), and the main-thread callbacks.
package com.qq.e.comm.managers;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class StandInGdtAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInGdtAd() {}

    public static void post(Runnable r) { MAIN.post(r); }

    public static TextView view(Context context, String text, View.OnClickListener onClick) {
        TextView ad = new TextView(context);
        ad.setText(text);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF3F51B5);
        ad.setOnClickListener(onClick);
        return ad;
    }
}
