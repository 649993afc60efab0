/*
 * Displays one agreement page from the app's host in a full-screen WebView. start stores the
 * ProtocolType's name as a string extra, onCreate turns it back into the enum, and agreementUrl
 * builds the query from the app id and the lowercased type name.
 */
package com.zaltabex.libbasecoreui.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;

import java.util.Locale;

/** Shows one agreement, served as a web page by the app's host (cms/agreement). */
public class PrivacyWebActivity extends BaseActivity {
    private static final String EXTRA_TYPE = "protocolType";

    public static void start(Context context, PrivacyConstantsUtils.ProtocolType type) {
        Intent intent = new Intent(context, PrivacyWebActivity.class);
        intent.putExtra(EXTRA_TYPE, type.name());
        context.startActivity(intent);
    }

    static String agreementUrl(PrivacyConstantsUtils.ProtocolType type) {
        // Locale.ROOT keeps the lowercasing the same under every device locale; e.g.
        // CHILDREN_PRIVACY gives type=children_privacy.
        return AppConfigInfo.getUrl() + "cms/agreement?app_id=" + AppConfigInfo.APPLICATION_ID
                + "&type=" + type.name().toLowerCase(Locale.ROOT);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must hold a ProtocolType name; a missing or unknown value makes valueOf throw,
        // so launch this activity through start.
        PrivacyConstantsUtils.ProtocolType type =
                PrivacyConstantsUtils.ProtocolType.valueOf(getIntent().getStringExtra(EXTRA_TYPE));
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(agreementUrl(type));
    }
}
