// Stand-in for the ad mediation SDK's Strategy: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.adinfo;

public class Strategy {
    public java.lang.Object detail;
    public java.lang.Object failed;
    public java.lang.Object requestTag;
    public java.lang.Object traceId;
    public java.lang.Object traceInfo;
    public java.lang.String type;
}
