// Stand-in for the ad SDK's BDConvertLifecycleCallback: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.callback;

public class BDConvertLifecycleCallback {
    public void onEventSendFailure(java.lang.String p0, int p1, java.lang.String p2, java.lang.Exception p3) {}
    public void onEventSendSuccess(java.lang.String p0, java.lang.String p1) {}
    public void onInitFailure(int p0, java.lang.Object p1) {}
    public void onOtherError(int p0, java.lang.Exception p1) {}
}
