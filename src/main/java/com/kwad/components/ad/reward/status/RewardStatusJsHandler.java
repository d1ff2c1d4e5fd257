/*
 * Keeps the most recent JS callback passed to handle and, when reportStatus is called, sends it a
 * fixed text from StringHelper wrapped in RewardTextInfo. Nothing is sent before handle supplies a
 * callback or after onDestroy clears it. A later handle call replaces the earlier callback, so
 * only the latest one is notified.
 */
package com.kwad.components.ad.reward.status;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import app.download.core.StringHelper;

/**
 * <p>
 * 激励视频状态的 JS 处理器，保存 JS 回调并向其发送状态
 *
 */
public final class RewardStatusJsHandler implements JsHandler {

    public String TAG;
    public JsCallback callback;

    public RewardStatusJsHandler() {
        // The hashCode suffix lets log lines from different instances be told apart.
        TAG = StringHelper.getString("") + hashCode();
        Logger2.d(TAG, StringHelper.getString(""));
    }

    private void sendResult(String data) {
        // Null or empty data sends nothing, even when a callback is held.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        if (callback != null) {
            RewardTextInfo textInfo = new RewardTextInfo();
            textInfo.data = data;
            callback.onSuccess(textInfo);
        }
    }

    @Override
    public final void handle(String params, @NonNull JsCallback jsCallback) {
        Logger2.d(TAG, StringHelper.getString("") + jsCallback);
        // params is ignored; only the callback is stored, and no reply is sent at this point.
        callback = jsCallback;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringHelper.getString("");
    }

    /**
     * 向 JS 发送奖励状态通知
     */
    public final void reportStatus() {
        Logger2.d(TAG, StringHelper.getString(""));
        sendResult(StringHelper.getString(""));
    }

    @Override
    public final void onDestroy() {
        Logger2.d(TAG, StringHelper.getString(""));
        callback = null;
    }

    @KsJson
    public static class RewardTextInfo extends JsonParsable {
        public String data;
    }
}
