// Stand-in for the ad SDK's AppInfoActionHandler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.bridge.action.handler;

public class AppInfoActionHandler {
}
