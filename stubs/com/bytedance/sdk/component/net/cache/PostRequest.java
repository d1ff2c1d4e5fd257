// Stand-in for the ad SDK's PostRequest: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.cache;

public class PostRequest {
    public void addHeader(java.lang.String p0, java.lang.String p1) {}
    public void enqueue(com.bytedance.sdk.component.net.callback.NetCallback p0) {}
    public void setUrl(java.lang.String p0) {}
}
