// Stand-in for the TopOn/AnyThink SDK's com.anythink.rewardvideo.api.ATRewardVideoListener (not served).
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATRewardVideoListener {
    void onRewardedVideoAdLoaded();
    void onRewardedVideoAdFailed(AdError error);
    void onRewardedVideoAdPlayStart(ATAdInfo adInfo);
    void onRewardedVideoAdPlayEnd(ATAdInfo adInfo);
    void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo adInfo);
    void onRewardedVideoAdClosed(ATAdInfo adInfo);
    void onRewardedVideoAdPlayClicked(ATAdInfo adInfo);
    void onReward(ATAdInfo adInfo);
}
