// Stand-in for the ad SDK's base of an ad's click handlers: the calls a handler answers, its registration with the
// download plug-in and the id the plug-in knows it by.
package com.bytedance.sdk.openadsdk.core.adclick;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.core.DeepLinkRouter;
import com.bytedance.sdk.openadsdk.core.download.bridge.callback.JsMessageCallback;
import com.bytedance.sdk.openadsdk.core.mk.tracking.AdRenderer;
import com.bytedance.sdk.openadsdk.core.mk.tracking.TrackerCallback;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdHandlerBase implements AdRenderer {
    public final AtomicBoolean registered = new AtomicBoolean(false);

    public int getAdScene() {
        return hashCode();
    }

    /** Opens what the ad points to, when the download plug-in asks: the router opens the ad's own link, if it has one. */
    public boolean openAdTarget(Context context, AdModel adModel, String codeId) {
        return DeepLinkRouter.open(adModel, codeId);
    }

    public abstract boolean isDownloadable();

    public abstract void setPaused(boolean paused);

    public abstract void pause();

    public abstract void setVisible(boolean visible);

    public abstract void onDelayedResume();

    public abstract void setStatusCode(int code);

    public abstract void addAction(int actionId, JsMessageCallback callback);

    public abstract void attachActivity(Activity activity);

    public abstract void handleEvent(TrackerCallback callback);

    public abstract void handleEventAndMaybeOpen(TrackerCallback callback, boolean openApp);

    public abstract void handleClick(AdModel adModel, boolean openImmediately);

    public abstract void handleFocusChange(boolean focused);

    public abstract void reportEvent(JSONObject adExtra, boolean openImmediately);

    public abstract boolean openDeepLink();

    public abstract Map<String, Object> getExtras();

    public abstract void destroy();
}
