// Stand-in for the TopOn/AnyThink SDK's com.anythink.nativead.api.ATNative (not served): makeAdRequest() caches one
// native ad for the placement and calls onNativeAdLoaded (onNativeAdLoadFail for an empty id); getNativeAd() hands
// the cached ad out once.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd cached;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        StandInAd.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onNativeAdLoadFail(new AdError("3001", "placementId is empty"));
                return;
            }
            cached = new NativeAd(context, placementId);
            listener.onNativeAdLoaded();
        });
    }

    public NativeAd getNativeAd() {
        NativeAd ad = cached;
        cached = null;
        return ad;
    }
}
