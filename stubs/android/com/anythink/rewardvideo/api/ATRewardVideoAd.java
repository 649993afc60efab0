// Stand-in for the TopOn/AnyThink SDK's com.anythink.rewardvideo.api.ATRewardVideoAd (not served), the manual
// mode: load() makes the ad ready and calls onRewardedVideoAdLoaded; show lays the placeholder over the activity
// and calls onRewardedVideoAdPlayStart; a click on it calls onRewardedVideoAdPlayClicked; its close mark calls
// onRewardedVideoAdPlayEnd, onReward and onRewardedVideoAdClosed.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

import java.util.Map;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private Map<String, Object> localExtra;
    private boolean ready;
    private boolean loading;

    public ATRewardVideoAd(Context context, String placementId) { this.placementId = placementId; }

    public void setAdListener(ATRewardVideoListener listener) { this.listener = listener; }

    public void setLocalExtra(Map<String, Object> localExtra) { this.localExtra = localExtra; }

    public boolean isAdReady() { return ready; }

    public void load() {
        if (loading) return;
        loading = true;
        StandInAd.post(() -> {
            loading = false;
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) listener.onRewardedVideoAdFailed(new AdError("3001", "placementId is empty"));
                return;
            }
            ready = true;
            if (listener != null) listener.onRewardedVideoAdLoaded();
        });
    }

    public void show(Activity activity) {
        if (!ready || listener == null) return;
        ready = false;
        ATRewardVideoListener l = listener;
        ATAdInfo info = new ATAdInfo(placementId);
        android.view.View[] layer = new android.view.View[1];
        layer[0] = StandInAd.overlay(activity, v -> l.onRewardedVideoAdPlayClicked(info), v -> {
            StandInAd.remove(layer[0]);
            l.onRewardedVideoAdPlayEnd(info);
            l.onReward(info);
            l.onRewardedVideoAdClosed(info);
        });
        l.onRewardedVideoAdPlayStart(info);
    }
}
