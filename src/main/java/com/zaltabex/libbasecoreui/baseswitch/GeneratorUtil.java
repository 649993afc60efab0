package com.zaltabex.libbasecoreui.baseswitch;

import java.security.SecureRandom;

/**
 * Random strings for request signing (the "nonce" of the switch, secret-key and refund requests).
 */
public class GeneratorUtil {
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A string of length letters and digits. */
    public static String randomSequence(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
