// Stand-in for the TopOn/AnyThink SDK's com.anythink.splashad.api.ATSplashAd (not served): loadAd() makes the ad
// ready and calls onAdLoaded(false); show(activity, container) puts the placeholder ("Ad" with a "跳过" skip mark)
// into the container and calls onAdShow; a click on it calls onAdClick; the skip mark, or the end of the
// 5-second countdown, removes it and calls onAdDismiss.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

import java.util.Map;

public class ATSplashAd {
    static final long COUNTDOWN_MS = 5_000;
    private final String placementId;
    private final ATSplashExListener listener;
    private Map<String, Object> localExtra;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) { this.localExtra = localExtra; }

    public boolean isAdReady() { return ready; }

    public void loadAd() {
        StandInAd.post(() -> {
            ready = true;
            listener.onAdLoaded(false);
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        FrameLayout ad = new FrameLayout(activity);
        ad.addView(StandInAd.view(activity, v -> listener.onAdClick(info)), new FrameLayout.LayoutParams(-1, -1));
        boolean[] dismissed = new boolean[1];
        Runnable dismiss = () -> {
            if (dismissed[0]) return;
            dismissed[0] = true;
            StandInAd.remove(ad);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        };
        TextView skip = StandInAd.closeMark(activity, v -> {
            StandInAd.cancel(dismiss);
            dismiss.run();
        });
        skip.setText("跳过");
        ad.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        container.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        listener.onAdShow(info);
        StandInAd.postDelayed(dismiss, COUNTDOWN_MS);
    }
}
