// Stand-in for the plug-in bridge's call message under this name: the message com.bytedance.sdk.openadsdk.message.EventMessage.
package com.bytedance.sdk.openadsdk.bridge;

public class EventMessage extends com.bytedance.sdk.openadsdk.message.EventMessage {
    @Override
    public EventMessage put(int key, Object value) {
        super.put(key, value);
        return this;
    }
}
