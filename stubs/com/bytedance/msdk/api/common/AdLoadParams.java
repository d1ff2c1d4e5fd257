// Stand-in for the ad mediation SDK's AdLoadParams: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.common;

public class AdLoadParams {
    public java.lang.Object getAdnSlotId() { return null; }
    public java.lang.Object getAppId() { return null; }
    public java.lang.Object getAppKey() { return null; }
    public java.lang.Object getConfig() { return null; }
    public java.lang.Object getName() { return null; }
    public java.lang.Object getPlatformType() { return null; }
    public java.lang.String getSlotId() { return null; }
    public java.lang.String getSlotName() { return null; }
}
