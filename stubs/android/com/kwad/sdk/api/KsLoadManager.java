// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsLoadManager (not served): each load hands one ad to
// the listener on the main thread (onError for position id 0).
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    KsLoadManager() {}

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        MAIN.post(() -> {
            if (scene.posId <= 0) listener.onError(40003, "no ad");
            else listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        MAIN.post(() -> {
            if (scene.posId <= 0) listener.onError(40003, "no ad");
            else listener.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd()));
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList);
    }
}
