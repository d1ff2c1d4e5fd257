// Stand-in for the ad mediation SDK's AdSlot2: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.model;

public class AdSlot2 {
    public int getAdCount() { return 0; }
    public java.lang.Object getAdSlot() { return null; }
    public java.lang.Object getAdStyle() { return null; }
    public int getAdType() { return 0; }
    public java.lang.Object getAdUnitId() { return null; }
    public int getBidCacheCount() { return 0; }
    public java.lang.Object getBidResponse() { return null; }
    public java.lang.Object getCustomData() { return null; }
    public boolean getDeviceParam() { return false; }
    public java.lang.Object getExtraInfo() { return null; }
    public java.util.Map<java.lang.String, java.lang.Object> getExtraParams() { return null; }
    public java.lang.Object getImageHeight() { return null; }
    public java.lang.Object getImageWidth() { return null; }
    public java.lang.Object getLinkedId() { return null; }
    public int getLoadMode() { return 0; }
    public java.lang.Object getMatchKey() { return null; }
    public java.lang.Object getOrientation() { return null; }
    public java.lang.Object getOriginAdUnitId() { return null; }
    public java.lang.Object getPrimaryMatchKey() { return null; }
    public java.lang.Object getRitId() { return null; }
    public java.lang.Object getSecondaryMatchKey() { return null; }
    public java.lang.Object getUserId() { return null; }
    public java.lang.Object getWaterfallTag() { return null; }
    public boolean isCacheDisabled() { return false; }
}
