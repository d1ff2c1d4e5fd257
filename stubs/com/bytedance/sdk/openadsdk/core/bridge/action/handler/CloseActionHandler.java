// Stand-in for the ad SDK's CloseActionHandler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.bridge.action.handler;

public class CloseActionHandler {
}
