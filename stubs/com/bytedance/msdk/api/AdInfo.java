// Stand-in for the mediation SDK's description of the ad network an ad came from: its name and slot id.
package com.bytedance.msdk.api;

public class AdInfo {
    private final String adnName;
    private final String adnSlotId;

    public AdInfo(String adnName, String adnSlotId) {
        this.adnName = adnName;
        this.adnSlotId = adnSlotId;
    }

    public String getAdnName() {
        return adnName;
    }

    public String getAdnSlotId() {
        return adnSlotId;
    }
}
