// Stand-in for the ad SDK's AdSourceInfo, written from its callers (the SDK's own class is not in this project).
package com.bytedance.msdk.core.adinfo;

/**
 * One ad network source the mediation server names: its name, slot, load and sub type, and app id and key.
 */
public class AdSourceInfo {
    private String adnName;
    private String slotId;
    private int loadType;
    private int subType;
    private String appId;
    private String appKey;

    public void setAdnName(String adnName) {
        this.adnName = adnName;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
