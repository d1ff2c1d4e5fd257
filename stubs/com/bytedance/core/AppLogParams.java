// Stand-in for the ad SDK's AppLogParams: called members only, plain values (no ad, no fill).
package com.bytedance.core;

public class AppLogParams {
    public java.util.List<java.lang.String> getAbVids() { return null; }
    public java.lang.String getChannel() { return null; }
    public java.util.Map<java.lang.String, java.lang.Object> getCustomParams() { return null; }
    public java.lang.String getDeviceId() { return null; }
    public java.util.Map<java.lang.String, java.lang.Object> getHeaderParams() { return null; }
    public java.util.Map<java.lang.String, java.lang.Integer> getIntParams() { return null; }
    public java.lang.String getSessionId() { return null; }
}
