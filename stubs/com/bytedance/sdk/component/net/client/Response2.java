// Stand-in for the ad SDK's Response2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.client;

public class Response2 {
    public java.lang.Object body() { return null; }
    public int code() { return 0; }
    public com.bytedance.sdk.component.net.client.Headers2 headers() { return null; }
    public com.bytedance.sdk.component.net.client.Response2.Url url() { return null; }
    public static class Url {
        public int get() { return 0; }
    }
}
