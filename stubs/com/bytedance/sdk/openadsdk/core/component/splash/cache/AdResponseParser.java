// Stand-in for the ad SDK's AdResponseParser: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.splash.cache;

public class AdResponseParser {
}
