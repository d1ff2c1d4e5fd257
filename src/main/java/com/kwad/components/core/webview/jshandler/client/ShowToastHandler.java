/*
 * Copies text sent by the page to the system clipboard through ClipboardUtils.copyText, then
 * answers with success or with error -1 according to its boolean result. The context is held
 * weakly. If the context has been collected, or anything throws, the callback receives no answer
 * at all.
 */
package com.kwad.components.core.webview.jshandler.client;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;
import com.kwad.sdk.utils.ClipboardUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 将H5传入的文本复制到剪贴板
 */
public final class ShowToastHandler implements JsHandler {

    public final WeakReference<Context> contextRef;

    public ShowToastHandler(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public final void handle(String jsonParam, @NonNull JsCallback callback) {
        try {
            Context context = (contextRef.get() != null) ? contextRef.get() : null;
            if (context != null) {
                ToastParams toastParams = new ToastParams();
                toastParams.parseJson(new JSONObject(jsonParam));
                // The clipboard label is a fixed StringHelper value; only the text field from the
                // page varies between calls.
                boolean success =
                        ClipboardUtils.copyText(context, StringHelper.getString(""), toastParams.text);
                if (success) {
                    // Called directly on the thread that invoked handle, with no hop to the UI
                    // thread.
                    callback.onSuccess(null);
                } else {
                    callback.onError(-1,
                            StringHelper.getString(""));
                }
            }
        } catch (Throwable th) {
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

    /**
     * Holds the text to copy; it is the only field read.
     */
    @KsJson
    public static class ToastParams extends JsonParsable {
        public String text;
    }
}
