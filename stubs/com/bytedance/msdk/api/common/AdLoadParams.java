// Stand-in for the ad mediation SDK's load parameters: the ad unit asked for (no ad is requested, so nothing sets it).
package com.bytedance.msdk.api.common;

public class AdLoadParams {

    public String slotId;
    public String slotName;

    public String getSlotId() {
        return slotId;
    }

    public String getSlotName() {
        return slotName;
    }

    // The ad network the parameters are for: its type, app id and key, and its slot id.
    public int platformType;
    public String appId;
    public String appKey;
    public String adnSlotId;

    public int getPlatformType() {
        return platformType;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAdnSlotId() {
        return adnSlotId;
    }

    public String placementId;

    public String getPlacementId() {
        return placementId;
    }
}
