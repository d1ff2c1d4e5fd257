// Stand-in for the ad SDK's public listener of ad events that the host app may register.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface TTAdInteractionListener {
    void onAdEvent(int eventType, Map extras);
}
