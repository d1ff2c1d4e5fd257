// Stand-in for the ad SDK's JsonInfoHelper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.config;

public class JsonInfoHelper {
}
