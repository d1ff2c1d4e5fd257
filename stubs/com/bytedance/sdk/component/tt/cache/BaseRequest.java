// Stand-in for the ad SDK's BaseRequest: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.tt.cache;

public class BaseRequest {
    public java.lang.Object callAdapter;
    public java.lang.Object client;
    public java.lang.Object url;
    public void addHeader(java.lang.String p0, java.lang.String p1) {}
    public static com.bytedance.sdk.component.tt.HttpResponse execute() { return null; }
    public java.lang.Object getTag() { return null; }
}
