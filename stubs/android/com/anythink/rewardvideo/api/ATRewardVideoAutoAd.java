// Stand-in for the TopOn/AnyThink SDK's com.anythink.rewardvideo.api.ATRewardVideoAutoAd (not served): the
// auto-load mode keeps one ad ready per placement. init/addPlacementId load each id (onRewardVideoAutoLoaded, or
// onRewardVideoAutoLoadFail for an empty id); show lays the placeholder over the activity and calls
// onRewardedVideoAdPlayStart; a click on it calls onRewardedVideoAdPlayClicked; its close mark calls
// onRewardedVideoAdPlayEnd, onReward and onRewardedVideoAdClosed; then the placement loads its next ad.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ATRewardVideoAutoAd {
    private static ATRewardVideoAutoLoadListener loadListener;
    private static final Set<String> ready = new HashSet<>();
    private static final Map<String, Map<String, Object>> localExtras = new HashMap<>();

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        loadListener = listener;
        addPlacementId(placementIds);
    }

    public static void addPlacementId(String[] placementIds) {
        for (String id : placementIds) {
            load(id);
        }
    }

    private static void load(String id) {
        StandInAd.post(() -> {
            if (id == null || id.isEmpty()) {
                if (loadListener != null) loadListener.onRewardVideoAutoLoadFail(id, new AdError("3001", "placementId is empty"));
                return;
            }
            ready.add(id);
            if (loadListener != null) loadListener.onRewardVideoAutoLoaded(id);
        });
    }

    public static boolean isAdReady(String placementId) { return ready.contains(placementId); }

    public static void setLocalExtra(String placementId, Map<String, Object> extra) { localExtras.put(placementId, extra); }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        ATAdInfo info = new ATAdInfo(placementId);
        if (!ready.remove(placementId)) {
            listener.onRewardedVideoAdPlayFailed(new AdError("4001", "no ad ready"), info);
            return;
        }
        android.view.View[] layer = new android.view.View[1];
        layer[0] = StandInAd.overlay(activity, v -> listener.onRewardedVideoAdPlayClicked(info), v -> {
            StandInAd.remove(layer[0]);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
            load(placementId);
        });
        listener.onRewardedVideoAdPlayStart(info);
    }
}
