// Stand-in for the ad SDK's handler that paces device id look-ups; the stand-in registry has no id to look up.
package com.bytedance.sdk.openadsdk.core.frequency;

public class FrequencyHandler {
}
