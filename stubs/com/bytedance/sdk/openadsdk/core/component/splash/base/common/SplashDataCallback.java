// Stand-in for the ad SDK's SplashDataCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.splash.base.common;

public class SplashDataCallback<T0, T1> {
}
