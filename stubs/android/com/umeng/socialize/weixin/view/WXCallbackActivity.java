/* Stand-in for the Umeng share SDK's WeChat callback activity (com.umeng.umsdk:share-wx, not served here): the base
 * class of the app's wxapi.WXEntryActivity. It hands the intent WeChat starts it with to the WeChat SDK (served),
 * which calls onReq/onResp; the subclass overrides onResp and calls super. It shares and records nothing. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleWeChatIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleWeChatIntent(intent);
    }

    /** An intent that holds no WeChat request or response leaves nothing to wait for: the activity closes. */
    private void handleWeChatIntent(Intent intent) {
        boolean handled = WXAPIFactory.createWXAPI(this, null, false).handleIntent(intent, this);
        if (!handled) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
