// Stand-in for the ad SDK's TrackInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class TrackInfo {
    public java.lang.Object getCategory() { return null; }
    public java.lang.Object getEventName() { return null; }
    public java.lang.Object getExtra() { return null; }
    public java.lang.String getLabel() { return null; }
    public java.lang.Object getTimestamp() { return null; }
    public java.lang.Object getUrl() { return null; }
    public java.lang.Object getValue() { return null; }
}
