// Stand-in for the ad SDK's context record of an ad.
package com.bytedance.sdk.openadsdk.core.settings2;

public class AdContext {
}
