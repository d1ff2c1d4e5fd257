// Stand-in for the ad SDK's HttpResponse: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.network;

public class HttpResponse {
    public java.lang.Object getBodyBytes() { return null; }
    public java.lang.Object getBodyString() { return null; }
    public int getStatusCode() { return 0; }
}
