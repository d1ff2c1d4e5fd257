// Stand-in for the ad SDK's DynamicHandler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.list;

public class DynamicHandler {
}
