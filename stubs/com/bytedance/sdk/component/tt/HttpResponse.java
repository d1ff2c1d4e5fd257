// Stand-in for the ad SDK's HttpResponse: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.tt;

public class HttpResponse {
    public HttpResponse(boolean p0, int p1, java.lang.String p2, java.lang.Object p3, java.lang.Object p4, long p5, long p6) {}
    public HttpResponse() {}
    public java.lang.Object getBody() { return null; }
    public boolean isSuccess() { return false; }
    public void setFile(java.io.File p0) {}
}
