package com.zaltabex.libbasecoreui.data.entity.ad;

/** The v3 ad mode configuration; its callers read no field yet. */
public class AdModeConfig {
}
