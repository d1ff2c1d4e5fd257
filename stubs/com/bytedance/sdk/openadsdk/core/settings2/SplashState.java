// Stand-in for the ad SDK's splash state: whether a splash ad is active.
package com.bytedance.sdk.openadsdk.core.settings2;

public class SplashState {
    public volatile boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
