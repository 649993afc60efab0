// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsRewardVideoAd (not served): showRewardVideoAd lays the
// placeholder over the activity and calls onVideoPlayStart; a click on it calls onAdClicked; its close mark calls
// onVideoPlayEnd, onRewardVerify and onPageDismiss.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;

    KsRewardVideoAd() {}

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        RewardAdInteractionListener l = listener;
        KsAdLayer.show(activity, l::onAdClicked, () -> {
            l.onVideoPlayEnd();
            l.onRewardVerify();
            l.onPageDismiss();
        });
        l.onVideoPlayStart();
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoSkipToEnd(long playDuration);
        void onVideoPlayStart();
        void onRewardVerify();
    }
}
