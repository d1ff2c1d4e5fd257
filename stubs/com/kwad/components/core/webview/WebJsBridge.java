// Stand-in for the ad SDK's web page bridge: the page calls callAdBridge(key, params); the handler of that key answers through the page's function named by the key
package com.kwad.components.core.webview;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import app.download.core.StringHelper;

public final class WebJsBridge {
    private final Map<String, JsHandler> handlers = new ConcurrentHashMap<>();
    private WebView webView;

    public WebJsBridge(WebView webView) {
        this.webView = webView;
    }

    public void registerHandler(JsHandler handler) {
        handlers.put(handler.getKey(), handler);
    }

    /** A handler the page may call beside the card's own ones. */
    public void registerExtraHandler(JsHandler handler) {
        registerHandler(handler);
    }

    @JavascriptInterface
    public void callAdBridge(final String key, String params) {
        JsHandler handler = handlers.get(key);
        if (handler == null) {
            answer(key, errorJson(-1, StringHelper.getString("")));
            return;
        }
        handler.handle(params, new JsCallback() {
            @Override
            public void onSuccess(JsonModel data) {
                answer(key, data == null ? StringHelper.getString("") : data.toJson().toString());
            }

            @Override
            public void onError(int code, String message) {
                answer(key, errorJson(code, message));
            }

            @Override
            public void invoke(JsonModel data) {
                onSuccess(data);
            }
        });
    }

    private static String errorJson(int code, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringHelper.getString(""), code);
            json.put(StringHelper.getString(""), message);
        } catch (Exception ignored) {
        }
        return json.toString();
    }

    private void answer(@NonNull final String key, final String json) {
        final WebView view = webView;
        if (view == null) {
            return;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                view.evaluateJavascript(StringHelper.getString("") + JSONObject.quote(key) + StringHelper.getString("") + json + StringHelper.getString(""), null);
            }
        });
    }

    public void destroy() {
        for (JsHandler handler : handlers.values()) {
            handler.onDestroy();
        }
        handlers.clear();
        webView = null;
    }
}
