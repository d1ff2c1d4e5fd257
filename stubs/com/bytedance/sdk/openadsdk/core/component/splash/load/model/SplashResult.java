// Stand-in for the ad SDK's SplashResult: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashResult {
}
