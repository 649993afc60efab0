// Stand-in for the TopOn/AnyThink SDK's com.anythink.core.api.ATSDK (not served): init and the debug log flag.
package com.anythink.core.api;

import android.content.Context;

import com.anythink.core.common.context.SdkContext;

public class ATSDK {
    private static boolean networkLogDebug;

    public static void init(Context context, String appId, String appKey) {
        if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
            throw new IllegalArgumentException("appId and appKey are required");
        }
        SdkContext.getInstance().setContext(context.getApplicationContext());
    }

    public static void setNetworkLogDebug(boolean debug) { networkLogDebug = debug; }
}
