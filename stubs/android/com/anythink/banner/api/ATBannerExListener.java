// Stand-in for the TopOn/AnyThink SDK's com.anythink.banner.api.ATBannerExListener (not served).
package com.anythink.banner.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

public interface ATBannerExListener {
    void onBannerLoaded();
    void onBannerFailed(AdError error);
    void onBannerClicked(ATAdInfo adInfo);
    void onBannerShow(ATAdInfo adInfo);
    void onBannerClose(ATAdInfo adInfo);
    void onBannerAutoRefreshed(ATAdInfo adInfo);
    void onBannerAutoRefreshFail(AdError error);
    void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo info);
    void onDeeplinkCallback(boolean isRefresh, ATAdInfo adInfo, boolean isSuccess);
}
