package com.zaltabex.lib_net;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/** Writes OkHttp's request/response log lines to logcat under the tag "HttpLog". */
public class LoggingInterceptor implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Log.d("HttpLog", message);
    }
}
