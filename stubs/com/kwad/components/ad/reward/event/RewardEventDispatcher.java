// Stand-in for the ad SDK's page handler of reward events: reads each event the page sends and hands it to the listener
package com.kwad.components.ad.reward.event;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.core.webview.bridge.JsHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardEventDispatcher implements JsHandler {
    private final RewardEventListener listener;

    public RewardEventDispatcher(RewardEventListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public String getKey() {
        return "rewardEvent";
    }

    @Override
    public void handleJsCall(String params, @NonNull JsCallback callback) {
        RewardEvent event = new RewardEvent();
        try {
            event.parseJson(new JSONObject(params));
        } catch (JSONException e) {
            return;
        }
        listener.onEvent(event);
    }

    @Override
    public void onDestroy() {
    }
}
