// Stand-in for the ad SDK's RequestBuilder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.network.cache;

public class RequestBuilder {
    public void addHeader(java.lang.String p0, java.lang.String p1) {}
    public void addParam(java.lang.String p0, java.lang.String p1) {}
    public void setBaseUrl(java.lang.String p0) {}
    public void setBody(java.lang.String p0) {}
}
