/*
 * Holds one ad configuration entry: an int slot type plus the app id and the ad unit id of each
 * placement, read through getters only. There are no constructor arguments or setters, so a new
 * instance reports 0 and null.
 */
package com.zaltabex.libbasecoreui.data.entity.ad;

/** One ad configuration: its slot type and the ad unit ids of each placement. */
public class AdTypeConfig {
    /**
     * Slot type; compare it with the AdV4Type values, where 1 marks the open-screen slot.
     */
    private int type;
    private String appId;
    private String openScreenId;
    private String bannerId;
    private String newInsertFullScreenId;
    private String newInsertHalfScreenId;
    private String incentiveVideoId;
    private String imformationID;

    public int getType() {
        return type;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenScreenId() {
        return openScreenId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getNewInsertFullScreenId() {
        return newInsertFullScreenId;
    }

    public String getNewInsertHalfScreenId() {
        return newInsertHalfScreenId;
    }

    public String getIncentiveVideoId() {
        return incentiveVideoId;
    }

    public String getImformationID() {
        return imformationID;
    }
}
