/* Stand-in for the Aliyun number-authentication (one-key login) SDK, a vendor AAR no registry serves: its listener. */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
