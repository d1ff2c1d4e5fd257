// Stand-in for the ad SDK's EventInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class EventInfo {
    public static com.bytedance.sdk.openadsdk.core.settings2.EventInfo fromJson(org.json.JSONObject p0) { return null; }
    public java.lang.String getAppId() { return null; }
    public java.lang.Object getEventName() { return null; }
    public java.lang.String getEventType() { return null; }
    public java.lang.String getExtra() { return null; }
    public java.lang.String getPkgName() { return null; }
    public java.lang.Object getSign() { return null; }
    public java.lang.Object toJson() { return null; }
}
