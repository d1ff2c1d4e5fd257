// Stand-in for the ad SDK's CallAdapter: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.http.client;

public class CallAdapter {
    public com.bytedance.sdk.component.http.client.Dispatcher dispatcher() { return null; }
    public com.bytedance.sdk.component.http.client.Call2 newCall(com.bytedance.sdk.component.http.client.Request2 p0) { return null; }
    public static class CallAdapterFactory {
    }
}
