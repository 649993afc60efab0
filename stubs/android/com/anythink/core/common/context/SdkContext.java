// Stand-in for the TopOn/AnyThink SDK's com.anythink.core.common.context.SdkContext (not served): the context
// ATSDK.init was given (read by the first commit's SensorHelper).
package com.anythink.core.common.context;

import android.content.Context;

public class SdkContext {
    private static final SdkContext INSTANCE = new SdkContext();
    private Context context;

    public static SdkContext getInstance() { return INSTANCE; }

    public Context getContext() { return context; }

    public void setContext(Context context) { this.context = context; }
}
