// Stand-in for the ad mediation SDK's AdLoadInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.load;

public class AdLoadInfo {
    public java.lang.Object adnParams;
    public java.lang.Object duration;
    public java.lang.Object error;
    public java.lang.Object extra;
    public java.lang.Object loadCount;
    public java.lang.Object requestId;
    public java.lang.Object result;
    public java.lang.Object slotParams;
}
