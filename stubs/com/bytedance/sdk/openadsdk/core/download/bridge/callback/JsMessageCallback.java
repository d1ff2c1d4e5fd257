// Stand-in for the ad SDK's callback that the download plug-in reports a registered action's messages to.
package com.bytedance.sdk.openadsdk.core.download.bridge.callback;

public interface JsMessageCallback {
    boolean onMessage(int actionId, String key, String typeName, String other, Object data);
}
