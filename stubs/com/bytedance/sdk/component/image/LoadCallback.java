// Stand-in for the ad SDK's LoadCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.image;

public class LoadCallback {
    public void onFailed(int p0, java.lang.String p1, java.lang.RuntimeException p2) {}
    public void onFailed(int p0, java.lang.String p1, java.lang.Throwable p2) {}
}
