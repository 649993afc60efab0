/* Stand-in for the Umeng common SDK (com.umeng.umsdk:common, not served here), an analytics SDK. It records and
 * sends nothing. Only the member the app calls: getOaid, which answers "" because there is no device id here. */
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {

    private UMConfigure() {
    }

    /** Answers the listener at once, on the calling thread, with an empty OAID. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener != null) {
            listener.onGetOaid("");
        }
    }
}
