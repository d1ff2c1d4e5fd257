// Stand-in for the ad SDK's SplashAdData: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.splash.base.model;

public class SplashAdData {
}
