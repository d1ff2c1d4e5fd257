// Stand-in for the ad SDK's BridgeMessage: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.web.bridge.message;

public class BridgeMessage {
}
