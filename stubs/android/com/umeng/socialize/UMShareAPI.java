/* Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core, not served here). It shares and records nothing:
 * no share or login flow is ever started through it, so there is no result to finish. Only the members the app
 * calls: get(Context) and onActivityResult. */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Nothing to do: this stand-in launches no activity whose result it waits for. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
