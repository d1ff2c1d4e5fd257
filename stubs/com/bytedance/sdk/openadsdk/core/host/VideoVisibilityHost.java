// Stand-in for the ad SDK's video host screen: a screen told when its video shows or hides.
package com.bytedance.sdk.openadsdk.core.host;

public interface VideoVisibilityHost {
    void onVideoVisibilityChanged(boolean visible);
}
