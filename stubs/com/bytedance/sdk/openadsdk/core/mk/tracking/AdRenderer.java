// Stand-in for the ad SDK's contract of an ad's click handler as its views hold it: a click, the download listener handed
// in, the activity it runs in, pausing and releasing it, and its extra click parameters.
package com.bytedance.sdk.openadsdk.core.mk.tracking;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.download.bridge.callback.JsMessageCallback;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import java.util.Map;

public interface AdRenderer {
    void handleClick(AdModel adModel, boolean openImmediately);

    void handleEvent(TrackerCallback callback);

    void attachActivity(Activity activity);

    void pause();

    void destroy();

    Map<String, Object> getExtras();

    void addAction(int actionId, JsMessageCallback callback);
}
