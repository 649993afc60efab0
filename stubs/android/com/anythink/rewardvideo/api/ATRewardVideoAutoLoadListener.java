// Stand-in for the TopOn/AnyThink SDK's com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener (not served).
package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

public interface ATRewardVideoAutoLoadListener {
    void onRewardVideoAutoLoaded(String placementId);
    void onRewardVideoAutoLoadFail(String placementId, AdError adError);
}
