// Stand-in for the ad SDK's SplashLoadParams: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.splash.base.model;

public class SplashLoadParams {
}
