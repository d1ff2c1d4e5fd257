/*
 * Reports a view height to the page. Each call asks the HeightProvider for a height and returns it
 * in a ViewSizeParams through onSuccess. The JSON arguments are ignored and nothing is cached, so
 * every call reads a fresh value.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 获取View的高度
 */
public final class ViewSizeHandler extends BaseTachikomaHandler {

    public final HeightProvider provider;

    public ViewSizeHandler(HeightProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void handle(String jsonParams, @NonNull JsCallback callback) {
        ViewSizeParams params = new ViewSizeParams();
        // Without a provider the callback is never answered.
        if (provider != null) {
            // getHeight is marked @MainThread, and handle does not switch threads itself, so calls
            // must already arrive on the main thread.
            params.height = provider.getHeight();
            callback.onSuccess(params);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public final void onDestroy() {
    }

    public interface HeightProvider {
        @MainThread
        int getHeight();
    }

    public static final class ViewSizeParams implements JsonModel {
        public int height;

        @Override
        public final JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            // Writes height as an int under one StringHelper key; a height of 300 becomes a
            // one-field object holding 300.
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), height);
            return jsonObject;
        }

        /**
         * Empty because this model only travels from the app to the page.
         */
        @Override
        public final void parseJson(@Nullable JSONObject jsonObject) {
        }
    }
}
