// Stand-in for the ad SDK's ComponentController, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.component;

import android.content.Context;

import org.json.JSONObject;

/**
 * Manages the download components that an ad's page registers: registering, clicking, pausing and releasing them.
 */
public interface ComponentController {
    void destroy();

    void refresh();

    void register(Context context, JSONObject object, String tag, int typeCode, boolean useMode, boolean flag);

    void handleClick(Context context, JSONObject object, String type, String tag);

    void setComponentActive(String key, boolean active);

    void unregister(JSONObject object);

    void setEnabled(boolean enabled);

    void onDetach();

    void performAction(JSONObject object);

    void setPaused(boolean paused);
}
