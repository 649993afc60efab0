/* Stand-in for com.wobiancao.ndkjnidemo.ndk.JniUtils, a native (JNI) library that decodes the app's hidden keys
 * and can't run in a JVM. By design this stand-in decodes nothing: the hidden keys stay undecoded, and decode
 * answers "" (empty) for every input. No working decoder is written or looked for. */
package com.wobiancao.ndkjnidemo.ndk;

public class JniUtils {

    private JniUtils() {
    }

    /** Always "": the hidden keys stay undecoded by design. */
    public static String decode(String encoded) {
        return "";
    }
}
