// Stand-in for the ad SDK's listener that a page's script tells of an ad event, with the event's extras.
package com.bytedance.sdk.openadsdk.listener.ad.event;

import java.util.Map;

public interface AdEventListener {
    void onAdEvent(int event, Map<String, Object> extra);
}
