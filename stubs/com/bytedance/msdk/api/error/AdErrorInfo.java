// Stand-in for the ad mediation SDK's AdErrorInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.error;

public class AdErrorInfo {
    public java.lang.Object code;
    public java.lang.Object message;
    public AdErrorInfo(int p0, java.lang.String p1, java.lang.String p2, java.lang.String p3) {}
    public AdErrorInfo() {}
    public java.lang.Object getSubCode() { return null; }
    public java.lang.Object getSubMessage() { return null; }
}
