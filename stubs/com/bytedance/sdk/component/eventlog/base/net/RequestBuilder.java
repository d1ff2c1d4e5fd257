// Stand-in for the ad SDK's RequestBuilder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.eventlog.base.net;

public class RequestBuilder {
    public int addParam(java.lang.String p0, java.lang.Object p1) { return 0; }
    public int addParam(java.lang.String p0, java.lang.String p1) { return 0; }
    public void enqueue(com.bytedance.sdk.component.eventlog.base.net.ResponseCallback p0) {}
    public com.bytedance.sdk.component.eventlog.base.net.HttpResponse execute() { return null; }
    public void setBody(java.lang.String p0, byte[] p1) {}
    public void setJsonBody(java.lang.String p0) {}
    public java.lang.String url(java.lang.Object p0) { return null; }
}
