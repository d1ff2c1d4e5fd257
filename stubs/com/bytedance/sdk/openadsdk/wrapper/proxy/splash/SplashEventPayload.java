// Stand-in for the ad SDK's SplashEventPayload: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.wrapper.proxy.splash;

public class SplashEventPayload {
}
