/*
 * Carries container visibility in both directions. A call from the page runs the base handling and
 * then tells the VisibilityListener. notifyVisibility sends the current state to the page as a
 * VisibilityParams model. onDestroy runs the base cleanup before dropping the listener.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;

import app.download.core.StringHelper;

/**
 * 通知H5容器的可见状态变化
 */
public final class StateHandler extends BaseTachikomaHandler {
    public VisibilityListener listener;

    public final void setListener(VisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public final void handle(String jsonParams, @NonNull JsCallback callback) {
        super.handle(jsonParams, callback);
        if (listener != null) {
            // Passes itself so the listener can reply, for example by calling notifyVisibility.
            listener.onChanged(this);
        }
    }

    public final void notifyVisibility(boolean visibility) {
        // 1：可见，2：不可见
        int currentStatus = visibility ? 1 : 2;
        // Only 1 or 2 is ever sent from here, so 0, the int default of the field, never reaches
        // the page through this method.
        VisibilityParams visibilityParams = new VisibilityParams();
        visibilityParams.visibility = currentStatus;
        sendModel(visibilityParams);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup, so any later page call skips the listener.
        listener = null;
    }

    @KsJson
    public static class VisibilityParams extends JsonParsable {
        public int visibility;
    }

    public interface VisibilityListener {
        void onChanged(StateHandler stateHandler);
    }
}
