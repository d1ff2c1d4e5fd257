// Stand-in for the ad SDK's Response2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.client;

public class Response2 {
    public java.lang.Object body() { return null; }
    public java.lang.Object code() { return null; }
    public com.bytedance.sdk.component.net.client.Headers2 headers() { return null; }
    public java.lang.Object url() { return null; }
}
