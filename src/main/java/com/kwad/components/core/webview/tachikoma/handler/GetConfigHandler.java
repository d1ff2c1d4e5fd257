/*
 * Gives the page whatever AppConfigManager.getConfig returns, through onSuccess on the calling
 * thread, without reading the JSON arguments. It keeps no state, so onDestroy has nothing to
 * release.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import app.download.core.StringHelper;

/**
 * 获取App提供的配置
 */
public final class GetConfigHandler implements JsHandler {
    @Override
    public final void handle(String jsonParams, @NonNull JsCallback callback) {
        callback.onSuccess(AppConfigManager.getConfig());
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public final void onDestroy() {
    }
}
