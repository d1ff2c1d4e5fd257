// Stand-in for the ad SDK's LogBridge: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.log;

public class LogBridge {
}
