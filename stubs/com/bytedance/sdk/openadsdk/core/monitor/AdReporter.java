// Stand-in for the ad SDK's AdReporter: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.monitor;

public class AdReporter {
}
