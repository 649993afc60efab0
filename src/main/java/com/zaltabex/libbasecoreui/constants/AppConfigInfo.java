package com.zaltabex.libbasecoreui.constants;

/**
 * Build-time settings of the app. Every host here is a placeholder: runs and tests map these names
 * to a local stand-in server (JVM hosts file), so the URLs stay as they are.
 */
public class AppConfigInfo {
    public static final String APPLICATION_ID = "com.belvanor.iq";
    public static final String CHANNEL = "official";
    public static final int VERSION_CODE = 1;
    public static final boolean APP_DEBUG = false;

    /** Aliyun one-key login SDK version sent with the login-config request, and its key. */
    public static final String AliLoginSdkVersion = "2.12.9";
    public static final String ALI_LOGIN_KEY = "";

    /** The backend's host (callers put the scheme before it). */
    public static final String HTTP_HOST = "api.app-host.example/";
    /** ICP record shown on the Mine page; empty hides it. */
    public static final String ICP = "";

    /** Pay channel names sent with an order. */
    public static final String PAY_CHANNEL_WECHAT = "wechat";
    public static final String PAY_CHANNEL_ZFB = "alipay";

    public static final String WECHAT_APP_ID = "";
    public static final String WECHAT_APP_SECRET = "";

    public static String getUrl() {
        return "https://" + HTTP_HOST;
    }
}
