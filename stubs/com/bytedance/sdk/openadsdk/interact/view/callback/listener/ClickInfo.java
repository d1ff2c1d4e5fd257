// Stand-in for the ad SDK's interaction view callback: the plug-in's interaction view that the exposure tracker drives.
package com.bytedance.sdk.openadsdk.interact.view.callback.listener;

import org.json.JSONObject;

public interface ClickInfo {
    void start();

    void onArea(JSONObject area);

    void notifyResult(JSONObject config);

    void notifyDefault(JSONObject config);

    JSONObject getInfo();
}
