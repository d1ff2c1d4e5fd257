// Stand-in for the ad SDK's PlayFlags: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.analytics.report;

public class PlayFlags {
}
