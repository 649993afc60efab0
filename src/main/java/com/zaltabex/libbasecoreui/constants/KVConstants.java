package com.zaltabex.libbasecoreui.constants;

/** MMKV keys shared across modules. */
public class KVConstants {
    /** Free uses already spent; callers append "_" + the function position. */
    public static final String ALREADY_USE_COUNT = "ALREADY_USE_COUNT";
}
