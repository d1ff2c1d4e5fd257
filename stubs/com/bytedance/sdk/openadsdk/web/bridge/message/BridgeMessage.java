// Stand-in for the ad SDK's BridgeMessage: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.web.bridge.message;

public class BridgeMessage {
    public java.lang.Object getCode() { return null; }
    public java.lang.String getPayload() { return null; }
}
