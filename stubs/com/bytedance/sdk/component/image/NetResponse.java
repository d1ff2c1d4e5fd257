// Stand-in for the ad SDK's NetResponse: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.image;

public class NetResponse {
    public java.lang.Object getBody() { return null; }
    public int getCode() { return 0; }
    public java.util.Map<java.lang.String, java.lang.String> getHeaders() { return null; }
    public java.lang.Object getMessage() { return null; }
    public java.lang.Object isFromCache() { return null; }
}
