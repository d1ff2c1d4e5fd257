/*
 * Registers with AdClickReporter when the page calls, then reports each creative id the reporter
 * announces. Each report posts onSuccess with a CreativeParams to the UI thread. The callback from
 * the most recent call is kept in a field and reused for every later notification, so one page
 * call can be answered many times. onDestroy unregisters the same listener instance that handle
 * registered.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.smallappjump.AdClickReporter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.ScheduledTask;
import com.kwad.sdk.utils.IoUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 注册监听，并在主线程把创意ID回调给H5
 */
public final class SubscribeHandler extends BaseTachikomaHandler {
    /**
     * Replaced on every handle call, so notifications go only to the latest caller.
     */
    public JsCallback callback;

    /**
     * One instance per handler is both registered and unregistered, so onDestroy removes the same
     * object that handle added.
     */
    public CreativeListener listener = new CreativeListener() {
        @Override
        public final void onCreativeReady(final long creativeId) {
            // The null check runs on the notifying thread before posting; the field is read again
            // when the task runs on the UI thread.
            if (callback != null) {
                IoUtils.runOnUiThread(new ScheduledTask() {
                    @Override
                    public final void doTask() {
                        CreativeParams creativeParams = new CreativeParams();
                        creativeParams.creativeId = creativeId;
                        // For example, a creative id of 42 reaches the page as a JSON object
                        // holding 42 under the key written by CreativeParams.toJson.
                        callback.onSuccess(creativeParams);
                    }
                });
            }
        }
    };

    @Override
    public final void handle(String jsonParams, @NonNull JsCallback jsonCallback) {
        callback = jsonCallback;
        AdClickReporter.register(listener);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public final void onDestroy() {
        AdClickReporter.unregister(listener);
    }


    public interface CreativeListener {
        void onCreativeReady(long creativeId);
    }


    public static final class CreativeParams implements JsonModel {
        public long creativeId;

        @Override
        public final JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), creativeId);
            return jsonObject;
        }

        /**
         * Used for output only; parsing leaves creativeId untouched.
         */
        @Override
        public final void parseJson(@Nullable JSONObject jsonObject) {
        }
    }
}
