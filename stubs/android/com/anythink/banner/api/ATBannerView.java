// Stand-in for the TopOn/AnyThink SDK's com.anythink.banner.api.ATBannerView (not served): loadAd() puts the
// placeholder ("Ad" with a close mark) into this view, then calls onBannerLoaded and onBannerShow; a click on
// it calls onBannerClicked, the close mark onBannerClose.
package com.anythink.banner.api;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private Map<String, Object> localExtra;
    private ATBannerExListener listener;
    private boolean destroyed;

    public ATBannerView(Context context) { super(context); }

    public void setPlacementId(String placementId) { this.placementId = placementId; }

    public String getPlacementId() { return placementId; }

    public void setLocalExtra(Map<String, Object> localExtra) { this.localExtra = localExtra; }

    public Map<String, Object> getLocalExtra() { return localExtra; }

    public void setBannerAdListener(ATBannerExListener listener) { this.listener = listener; }

    /**
     * In this stub no ad is fetched over a network: the placeholder always arrives on the next
     * main-thread message and loading fails only for an empty placement id, unlike the SDK, whose
     * banner requests its ads remotely.
     */
    public void loadAd() {
        StandInAd.post(() -> {
            if (destroyed || listener == null) return;
            if (placementId == null || placementId.isEmpty()) {
                listener.onBannerFailed(new AdError("3001", "placementId is empty"));
                return;
            }
            ATAdInfo info = new ATAdInfo(placementId);
            removeAllViews();
            int w = localExtra != null && localExtra.get("key_width") instanceof Integer ? (Integer) localExtra.get("key_width") : -1;
            int h = localExtra != null && localExtra.get("key_height") instanceof Integer ? (Integer) localExtra.get("key_height") : -2;
            addView(StandInAd.view(getContext(), v -> listener.onBannerClicked(info)), new LayoutParams(w, h));
            addView(StandInAd.closeMark(getContext(), v -> {
                removeAllViews();
                listener.onBannerClose(info);
            }), new LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            listener.onBannerLoaded();
            listener.onBannerShow(info);
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
