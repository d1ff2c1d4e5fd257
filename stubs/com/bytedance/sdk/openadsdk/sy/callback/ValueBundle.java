// Stand-in for the ad SDK's ValueBundle: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.sy.callback;

public class ValueBundle {
}
