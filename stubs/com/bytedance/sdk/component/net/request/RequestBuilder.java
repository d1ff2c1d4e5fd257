// Stand-in for the ad SDK's RequestBuilder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.request;

public class RequestBuilder {
    public void addHeader(java.lang.String p0, java.lang.String p1) {}
    public com.bytedance.sdk.component.net.HttpResponse execute() { return null; }
    public void setBody(java.lang.String p0, byte[] p1) {}
    public void setUrl(java.lang.String p0) {}
}
