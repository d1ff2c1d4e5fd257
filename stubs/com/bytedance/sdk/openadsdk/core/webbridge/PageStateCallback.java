// Stand-in for the ad SDK's PageStateCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.webbridge;

public class PageStateCallback {
    public void onPageState(boolean p0, int p1, java.lang.String p2) {}
}
