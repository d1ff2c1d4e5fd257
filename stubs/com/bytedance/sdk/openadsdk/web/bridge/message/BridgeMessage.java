// Stand-in for the ad SDK's message from its server channel: its code and its payload, as received.
package com.bytedance.sdk.openadsdk.web.bridge.message;

public class BridgeMessage {
    public final String code;
    public final String payload;

    public BridgeMessage(String code, String payload) {
        this.code = code;
        this.payload = payload;
    }

    public String getCode() {
        return code;
    }

    public String getPayload() {
        return payload;
    }
}
