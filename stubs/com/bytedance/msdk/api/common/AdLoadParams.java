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
}
