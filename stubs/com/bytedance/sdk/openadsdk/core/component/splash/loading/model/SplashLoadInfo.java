// Stand-in for the ad SDK's SplashLoadInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.splash.loading.model;

public class SplashLoadInfo {
}
