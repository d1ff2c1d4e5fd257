// Stand-in for the ad SDK's LiveCallback: told the live plug-in's answer to a load.
package com.bytedance.sdk.openadsdk.core.live.bridge;

public interface LiveCallback {
    void onResult(Object message);
}
