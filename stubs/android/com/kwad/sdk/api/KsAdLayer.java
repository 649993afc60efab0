// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.*, not served): not an SDK class. The full-screen placeholder
// (one solid shape with the word "Ad" and a close mark "×") laid over the activity's content.
package com.kwad.sdk.api;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

final class KsAdLayer {
    private KsAdLayer() {}

    static void show(Activity activity, Runnable onClick, Runnable onClose) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout layer = new FrameLayout(activity);
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFFFF5722);
        ad.setOnClickListener(v -> onClick.run());
        layer.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(activity);
        close.setText("×");
        close.setContentDescription("close");
        close.setOnClickListener(v -> {
            content.removeView(layer);
            onClose.run();
        });
        layer.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        content.addView(layer, new FrameLayout.LayoutParams(-1, -1));
    }
}
