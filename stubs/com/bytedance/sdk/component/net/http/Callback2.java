// Stand-in for the ad SDK's Callback2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.http;

public class Callback2 {
    public java.lang.Object callAdapter;
    public java.lang.Object client;
    public void onFailure(com.bytedance.sdk.component.net.http.Call2 p0, java.io.IOException p1) {}
    public void onResponse(com.bytedance.sdk.component.net.http.Call2 p0, com.bytedance.sdk.component.net.http.Response2 p1) {}
}
