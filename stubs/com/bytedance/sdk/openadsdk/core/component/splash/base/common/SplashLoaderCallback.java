// Stand-in for the ad SDK's SplashLoaderCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.splash.base.common;

public class SplashLoaderCallback<T0, T1> {
}
