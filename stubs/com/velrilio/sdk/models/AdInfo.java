// Stand-in for the velrilio ad SDK's shown-ad info (not served by any registry): carries the placement id.
package com.velrilio.sdk.models;

public class AdInfo {

    private final String placementId;

    public AdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
