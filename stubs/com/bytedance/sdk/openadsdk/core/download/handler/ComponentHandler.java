// Stand-in for the ad SDK's ComponentHandler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.download.handler;

public class ComponentHandler {
}
