// Stand-in for the GDT (Tencent YLH) SDK's com.qq.e.comm.managers.GDTAdSdk (not served): init with the app id.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    public static void init(Context context, String id) {
        if (id == null || id.isEmpty()) throw new IllegalArgumentException("appId is required");
        appId = id;
    }
}
