// Stand-in for the ad SDK's SplashChecker: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.splash.base.common;

public class SplashChecker {
}
