/* Stand-in for com.wobiancao.ndkjnidemo.ndk.JniUtils, a native (JNI) library that decodes the app's hidden keys
 * and can't run in a JVM. By design this stand-in decodes nothing: the hidden keys stay undecoded, and decode
 * answers "" (empty) for every input. No working decoder is written or looked for. The one exception is a value the
 * stand-in key server issues for the stand-in's own services ("standin:" + plain value, stubs/server): it is
 * answered as it stands, so those services can check what the app signs with it. */
package com.wobiancao.ndkjnidemo.ndk;

public class JniUtils {
    private static final String STAND_IN = "standin:";

    private JniUtils() {
    }

    /** "" for every value (the hidden keys stay undecoded by design), but a stand-in value: its plain part. */
    public static String decode(String encoded) {
        return encoded != null && encoded.startsWith(STAND_IN) ? encoded.substring(STAND_IN.length()) : "";
    }
}
