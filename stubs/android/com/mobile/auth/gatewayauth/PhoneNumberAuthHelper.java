/*
 * Stand-in for the Aliyun number-authentication (one-key login) SDK, a vendor AAR no registry serves. The service
 * (the carrier's number check) is not available here: every check and token request reports failure through the
 * listener with the SDK's "environment check failed" code 600024, so callers take their own failure branch.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {
    public static final String CODE_ENV_FAILED = "600024";
    private TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** Reports the environment as unavailable. */
    public void checkEnvAvailable(int type) {
        fail();
    }

    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    public void quitLoginPage() {
    }

    private void fail() {
        if (listener != null)
            listener.onTokenFailed("{\"code\":\"" + CODE_ENV_FAILED + "\",\"msg\":\"一键登录服务在此环境不可用\"}");
    }
}
