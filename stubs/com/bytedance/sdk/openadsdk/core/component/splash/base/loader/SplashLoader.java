// Stand-in for the ad SDK's SplashLoader: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.splash.base.loader;

public interface SplashLoader {
    default void load(com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashLoadParams p0, com.bytedance.sdk.openadsdk.core.component.splash.base.common.SplashLoaderCallback<com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashResponse, com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashResult> p1) {}
}
