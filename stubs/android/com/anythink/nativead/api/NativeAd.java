// Stand-in for the TopOn/AnyThink SDK's com.anythink.nativead.api.NativeAd (not served): a loaded native ad.
// renderAdContainer puts the app's own layout into the ATNativeAdView; prepare makes the click views call
// onAdClicked and the close view onAdCloseButtonClick, then reports the impression (onAdImpressed).
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

public class NativeAd {
    private final ATAdInfo info;
    private final ATNativeMaterial material;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATNativeAdView adView;
    private boolean destroyed;

    NativeAd(Context context, String placementId) {
        info = new ATAdInfo(placementId);
        material = new ATNativeMaterial(context, v -> click());
    }

    public ATNativeMaterial getAdMaterial() { return material; }

    public void setNativeEventListener(ATNativeEventListener listener) { eventListener = listener; }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) { dislikeListener = listener; }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        adView = view;
        view.removeAllViews();
        view.addView(selfRenderView);
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        adView = view;
        for (View v : prepareInfo.getClickViewList()) {
            v.setOnClickListener(x -> click());
        }
        if (prepareInfo.getCloseView() != null) {
            prepareInfo.getCloseView().setOnClickListener(x -> {
                if (dislikeListener != null && !destroyed) dislikeListener.onAdCloseButtonClick(adView, info);
            });
        }
        // The impression is reported on the next post after prepare, whether or not the ad view
        // ever appears on screen, while the SDK counts an impression once the ad is shown.
        StandInAd.post(() -> {
            if (eventListener != null && !destroyed) eventListener.onAdImpressed(adView, info);
        });
    }

    private void click() {
        if (eventListener != null && !destroyed) eventListener.onAdClicked(adView, info);
    }

    public void destroy() {
        destroyed = true;
        if (adView != null) adView.removeAllViews();
    }
}
