// Stand-in for the TopOn/AnyThink SDK's com.anythink.core.api.ATAdInfo (not served): the shown ad's placement.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) { this.placementId = placementId; }

    @Override
    public String toString() { return "ATAdInfo{placementId=" + placementId + "}"; }
}
