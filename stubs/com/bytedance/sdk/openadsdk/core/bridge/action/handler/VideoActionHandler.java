// Stand-in for the ad SDK's VideoActionHandler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.bridge.action.handler;

public class VideoActionHandler {
}
