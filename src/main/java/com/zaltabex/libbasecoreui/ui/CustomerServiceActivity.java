/*
 * Opens the customer-service web page of the app's host in a full-screen WebView, passing the app
 * id as a query parameter. start can be called from any Context.
 */
package com.zaltabex.libbasecoreui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;

/** The customer-service page, served as a web page by the app's host (cms/customerService). */
public class CustomerServiceActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        // An activity started from a non-Activity context, such as the Application, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // With a WebViewClient set, links the page opens load inside this WebView instead of an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(AppConfigInfo.getUrl() + "cms/customerService?app_id=" + AppConfigInfo.APPLICATION_ID);
    }
}
