// Stand-in for the ad SDK's AdEventListener: told of a flagged plug-in event instead of the plug-in.
package com.bytedance.sdk.openadsdk.core.bridge;

public interface AdEventListener {
    void onEvent(boolean flagged);
}
