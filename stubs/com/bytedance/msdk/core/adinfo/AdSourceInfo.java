// Stand-in for the ad mediation SDK's AdSourceInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.adinfo;

public class AdSourceInfo {
    public void setAdnName(java.lang.String p0) {}
    public void setAppId(java.lang.String p0) {}
    public void setAppKey(java.lang.String p0) {}
    public void setLoadType(int p0) {}
    public void setSlotId(java.lang.String p0) {}
    public void setSubType(int p0) {}
}
