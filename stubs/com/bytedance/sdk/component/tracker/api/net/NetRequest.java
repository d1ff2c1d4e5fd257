// Stand-in for the ad SDK's NetRequest: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.tracker.api.net;

public class NetRequest {
    public com.bytedance.sdk.component.tracker.api.net.CacheResponse execute() { return null; }
    public void setParam(java.lang.String p0, java.lang.String p1) {}
    public void setUrl(java.lang.String p0) {}
}
