// Stand-in for the ad SDK's CallAdapter: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.core;

public class CallAdapter {
    public com.bytedance.sdk.component.net.core.CallAdapter.Call newCall(com.bytedance.sdk.component.net.core.Request2 p0) { return null; }
    public java.lang.Object newCall(java.lang.Object p0) { return null; }
    public static class Call {
        public void enqueue(com.bytedance.sdk.component.net.core.Callback2 p0) {}
        public static com.bytedance.sdk.component.net.client.Response2 execute() { return null; }
    }
    public static class CallAdapterFactory {
        public CallAdapterFactory(java.lang.String p0) {}
        public CallAdapterFactory() {}
        public com.bytedance.sdk.component.net.core.CallAdapter build() { return null; }
        public java.lang.Object connectTimeout(java.lang.Object p0, java.util.concurrent.TimeUnit p1) { return null; }
    }
}
