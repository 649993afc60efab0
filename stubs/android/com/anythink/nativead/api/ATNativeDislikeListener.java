// Stand-in for the TopOn/AnyThink SDK's com.anythink.nativead.api.ATNativeDislikeListener (not served).
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeDislikeListener {
    void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo adInfo);
}
