/*
 * Parses a JSON string from the JS bridge into a RewardEvent and passes it to a
 * RewardEventListener on the UI thread. Parsing happens on the calling thread and only delivery is
 * posted. onDestroy clears the listener, so a task posted before destruction but run afterwards
 * delivers nothing.
 */
package com.kwad.components.ad.reward.status;

import androidx.annotation.NonNull;

import com.kwad.components.ad.reward.event.RewardEvent;
import com.kwad.components.ad.reward.event.RewardEventListener;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.ScheduledTask;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * <p>
 * 接收 JS 传入的奖励事件，并在主线程通知监听器
 *
 */
public final class RewardEventDispatcher implements JsHandler {

    public RewardEventListener handler;

    /**
     * The handler may be null, and delivery is then skipped.
     */
    public RewardEventDispatcher(RewardEventListener handler) {
        this.handler = handler;
    }

    @Override
    public final void handle(String params, @NonNull JsCallback jsCallback) {
        try {
            final RewardEvent event = new RewardEvent();
            // Malformed params throw JSONException, which is only logged, and no task is posted;
            // jsCallback is never invoked on any path.
            event.parseJson(new JSONObject(params));
            // 回主线程回调
            IoUtils.runOnUiThread(new ScheduledTask() {
                @Override
                public final void doTask() {
                    // Checked again inside the task because onDestroy may clear the field between
                    // posting and running.
                    if (handler != null) {
                        handler.onEvent(event);
                    }
                }
            });
        } catch (JSONException e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public final void onDestroy() {
        this.handler = null;
    }
}
