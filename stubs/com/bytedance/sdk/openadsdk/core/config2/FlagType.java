// Stand-in for the ad SDK's FlagType: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.config2;

public class FlagType {
}
