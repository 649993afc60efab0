// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsAdSDK (not served): init, then the load manager (null
// before a successful init, as the real SDK's).
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static KsLoadManager loadManager;

    public static boolean init(Context context, SdkConfig config) {
        if (config.appId == null || config.appId.isEmpty()) return false;
        loadManager = new KsLoadManager();
        return true;
    }

    public static KsLoadManager getLoadManager() { return loadManager; }
}
