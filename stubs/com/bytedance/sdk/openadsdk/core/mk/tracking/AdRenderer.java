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

    void setPaused(boolean paused);

    void destroy();

    Map<String, Object> getExtras();

    void addAction(int actionId, JsMessageCallback callback);

    // What the ad's page and the reward screen also hand a handler: the handlers here keep none of it.
    default void setListener(Listener listener) {
    }

    default void setMode(int mode) {
    }

    default void refresh() {
    }

    default void setActive(boolean active) {
    }

    default void performAction() {
    }

    default void applyConfig(Object config) {
    }

    default void bindDownload(Object downloadInfo, boolean openImmediately) {
    }

    default Object getTrackingInfo() {
        return null;
    }

    default void setStateSource(com.bytedance.sdk.openadsdk.core.multipro.state.AdStateRecord.StateSource stateSource) {
    }

    interface Listener {
    }
}
