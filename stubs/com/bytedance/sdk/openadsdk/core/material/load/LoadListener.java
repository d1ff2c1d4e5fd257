// Stand-in for the ad SDK's LoadListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.material.load;

public class LoadListener {
    public void onError(int p0, java.lang.String p1) {}
    public void onSuccess(java.lang.Object p0) {}
    public void onTimeout(java.lang.Object p0) {}
}
