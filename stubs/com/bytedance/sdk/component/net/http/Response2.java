// Stand-in for the ad SDK's Response2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.http;

public class Response2 {
    public com.bytedance.sdk.component.net.http.ResponseBody2 body() { return null; }
    public java.lang.Object code() { return null; }
    public com.bytedance.sdk.component.net.http.Headers2 headers() { return null; }
    public java.lang.Object isSuccessful() { return null; }
    public java.lang.Object message() { return null; }
    public java.lang.Object receivedResponseAtMillis() { return null; }
    public java.lang.Object receivedResponseTime() { return null; }
    public java.lang.Object sentRequestAtMillis() { return null; }
    public java.lang.Object sentRequestTime() { return null; }
}
