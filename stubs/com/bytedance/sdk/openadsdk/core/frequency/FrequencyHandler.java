// Stand-in for the ad SDK's FrequencyHandler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.frequency;

public class FrequencyHandler {
}
