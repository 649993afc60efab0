/* Stand-in for the Baidu TTS SDK's LoggerProxy (vendor AAR, not served): turns the stand-in engine's log lines on or off. */
package com.baidu.tts.chainofresponsibility.logger;

import android.util.Log;

public class LoggerProxy {
    private static volatile boolean printable;

    public static void printable(boolean on) {
        printable = on;
    }

    public static void d(String tag, String msg) {
        if (printable) Log.d(tag, msg);
    }

    private LoggerProxy() {
    }
}
