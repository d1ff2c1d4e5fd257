// Stand-in for the ad SDK's JsbHandler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.bridge;

public class JsbHandler<T0, T1> {
    public static org.json.JSONObject execute(org.json.JSONObject p0, com.bytedance.sdk.component.bridge.CallContext p1) { return null; }
    public void setName(java.lang.String p0) {}
}
