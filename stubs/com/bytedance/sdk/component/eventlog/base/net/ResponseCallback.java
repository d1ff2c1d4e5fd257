// Stand-in for the ad SDK's ResponseCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.eventlog.base.net;

public class ResponseCallback {
    public void onFailure(com.bytedance.sdk.component.eventlog.base.net.HttpRequest p0, java.io.IOException p1) {}
    public void onResponse(com.bytedance.sdk.component.eventlog.base.net.HttpRequest p0, com.bytedance.sdk.component.eventlog.base.net.HttpResponse p1) {}
}
