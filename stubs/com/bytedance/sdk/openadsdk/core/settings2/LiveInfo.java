// Stand-in for the ad SDK's LiveInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class LiveInfo {
    public java.lang.Object getAnchorId() { return null; }
    public void getRequestId() {}
    public java.lang.String getRoomId() { return null; }
}
