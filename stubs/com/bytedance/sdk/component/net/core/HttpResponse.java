// Stand-in for the ad SDK's HttpResponse: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.core;

public class HttpResponse {
    public java.lang.Object body() { return null; }
    public void close() {}
    public int code() { return 0; }
    public java.lang.Object contentType() { return null; }
    public java.lang.String header(java.lang.String p0) { return null; }
    public java.lang.String header(java.lang.String p0, java.lang.String p1) { return null; }
    public java.lang.Object headers() { return null; }
    public boolean isSuccessful() { return false; }
    public java.lang.String message() { return null; }
    public long receivedResponseAtMillis() { return 0; }
    public long sentRequestAtMillis() { return 0; }
    public java.lang.Object timing() { return null; }
}
