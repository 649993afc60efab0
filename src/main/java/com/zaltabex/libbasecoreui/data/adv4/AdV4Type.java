package com.zaltabex.libbasecoreui.data.adv4;

/** Slot types of the v4 ad configuration (the "type" of each config entry). */
public class AdV4Type {
    /** The open-screen (splash) slot. */
    private static final int AD_OPEN_SCREEN = 1;

    public static int getAdOpenScreenIdType() {
        return AD_OPEN_SCREEN;
    }
}
