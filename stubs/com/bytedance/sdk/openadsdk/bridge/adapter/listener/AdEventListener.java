// Stand-in for the ad SDK's listener that the app registers for an ad's events: told each event's code and data.
package com.bytedance.sdk.openadsdk.bridge.adapter.listener;

import java.util.Map;

public interface AdEventListener {
    void onEvent(int code, Map<String, ?> data);
}
