// Stand-in for the ad SDK's SplashState: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class SplashState {
    public void setActive(boolean p0) {}
}
