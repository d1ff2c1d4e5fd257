// Stand-in for the ad SDK's Request2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.http.client;

public class Request2 {
    public java.lang.Object client;
    public java.lang.Object getBody() { return null; }
    public java.lang.Object getCacheControl() { return null; }
    public java.lang.Object getHeaders() { return null; }
    public java.lang.Object getMethod() { return null; }
    public java.lang.Object getTag() { return null; }
    public java.lang.Object getUrl() { return null; }
}
