// Stand-in for the ad SDK's PerformHandler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.list;

public class PerformHandler {
}
