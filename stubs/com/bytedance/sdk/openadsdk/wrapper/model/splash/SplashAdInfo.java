// Stand-in for the ad SDK's SplashAdInfo: the splash ad that splash events are about; no splash ad is ever loaded.
package com.bytedance.sdk.openadsdk.wrapper.model.splash;

public class SplashAdInfo {
}
