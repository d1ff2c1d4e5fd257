// Stand-in for the ad mediation SDK's TaskHandle: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.config2;

public class TaskHandle {
    public void checkIntegration() {}
    public void getNetworkName() {}
    public java.util.Map<java.lang.String, java.lang.Object> requestExtras(android.content.Context p0, java.util.Map<java.lang.String,java.lang.Object> p1) { return null; }
    public java.lang.String requestInfo(android.content.Context p0, java.util.Map<java.lang.String,java.lang.Object> p1) { return null; }
    public java.lang.Object toJson() { return null; }
}
