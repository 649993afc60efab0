package com.zaltabex.libbasecoreui.constants;

/** Base URL of the switch/config server (same host as com.sy.lib_secretkey.SecretkeyUtils). */
public class SwitchNetConstants {
    public static final String BASE_SWITCH_KEY_URL = "https://keyserver.example/";
}
