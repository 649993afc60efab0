// Stand-in for the TopOn/AnyThink SDK's com.anythink.interstitial.api.ATInterstitial (not served): load() makes the
// ad ready and calls onInterstitialAdLoaded; show(Activity) lays the placeholder over the activity's content and
// calls onInterstitialAdShow and onInterstitialAdVideoStart; a click on it calls onInterstitialAdClicked; its close
// mark calls onInterstitialAdVideoEnd and onInterstitialAdClose and removes it. One show uses up the loaded ad.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialExListener listener;
    private boolean ready;
    private boolean loading;

    public ATInterstitial(Context context, String placementId) { this.placementId = placementId; }

    public void setAdListener(ATInterstitialExListener listener) { this.listener = listener; }

    public boolean isAdReady() { return ready; }

    /** A load while one is under way adds nothing; the listener set when it ends hears of it. */
    public void load() {
        if (loading) return;
        loading = true;
        StandInAd.post(() -> {
            loading = false;
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) listener.onInterstitialAdLoadFail(new AdError("3001", "placementId is empty"));
                return;
            }
            ready = true;
            if (listener != null) listener.onInterstitialAdLoaded();
        });
    }

    public void show(Activity activity) {
        if (!ready || listener == null) return;
        ready = false;
        ATInterstitialExListener l = listener;
        ATAdInfo info = new ATAdInfo(placementId);
        android.view.View[] layer = new android.view.View[1];
        layer[0] = StandInAd.overlay(activity, v -> l.onInterstitialAdClicked(info), v -> {
            StandInAd.remove(layer[0]);
            l.onInterstitialAdVideoEnd(info);
            l.onInterstitialAdClose(info);
        });
        l.onInterstitialAdShow(info);
        l.onInterstitialAdVideoStart(info);
    }
}
