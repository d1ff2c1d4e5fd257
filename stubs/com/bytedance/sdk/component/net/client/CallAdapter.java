// Stand-in for the ad SDK's CallAdapter: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.client;

public class CallAdapter {
    public java.lang.Object newCall(com.bytedance.sdk.component.net.client.Request2 p0) { return null; }
}
