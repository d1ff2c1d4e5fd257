// Stand-in for the ad SDK's NetCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.callback;

public class NetCallback {
    public void onFailure(com.bytedance.sdk.component.tt.cache.BaseRequest p0, java.io.IOException p1) {}
    public void onResponse(com.bytedance.sdk.component.tt.cache.BaseRequest p0, com.bytedance.sdk.component.net.HttpResponse p1) {}
}
