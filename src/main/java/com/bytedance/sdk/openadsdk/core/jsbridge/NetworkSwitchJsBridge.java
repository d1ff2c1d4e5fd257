/*
 * Exposes a WebView JavaScript method that lets page script start a network request and get the
 * response text back through injected JavaScript, and logs an event with the elapsed time and
 * outcome. sendNetworkSwitch always returns an empty string at once. When disabled, it answers the
 * page right away with an error object. Otherwise it queues a task on MainThreadExecutor, which
 * builds a NetworkRequest2 from the stored context and sends the page-supplied params. The result
 * callback reports through reportSwitchResult and then loads the reply into the webView. The task
 * and callback read context and webView when they run, not when the call is made.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.utils.JsUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.core.net.NetworkRequest2;
import com.bytedance.sdk.openadsdk.core.net.NetworkRequestOptions;
import com.bytedance.sdk.openadsdk.core.net.NetworkResultCallback;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;
import com.bytedance.sdk.openadsdk.stats.chain.JsonCallback;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 网络检查结果回传 JS Bridge
 *
 */
public class NetworkSwitchJsBridge {

    /**
     * Checked on every sendNetworkSwitch call, so changing it affects only calls made afterwards.
     */
    public boolean enabled;
    public AdModel material;
    public Context context;
    public SSWebView webView;

    public NetworkSwitchJsBridge(SSWebView webView, Context context, boolean enabled, AdModel material) {
        this.webView = webView;
        this.context = context;
        this.enabled = enabled;
        this.material = material;
    }

    /**
     * Writes a debug line, then asks EventLogger to report an event for material. The callback
     * adds elapsed at the top level, plus a nested object with code, elapsed, one of two success
     * strings and the message (null becomes "").
     */
    private void reportSwitchResult(final int code, final long elapsed, final boolean success, final String message) {
        LogUtils.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(elapsed)
                .append(StringHelper.getString(""))
                .append(code)
                .append(StringHelper.getString(""))
                .append(success)
                .append(StringHelper.getString(""))
                .append(message)
                .toString());
        EventLogger.reportWithCallback(material, StringHelper.getString(""), StringHelper.getString(""), new JsonCallback() {

            @Override
            public void call(JSONObject jsobj) throws JSONException {
                jsobj.put(StringHelper.getString(""), elapsed);

                JSONObject objOpt = new JSONObject();
                objOpt.putOpt(StringHelper.getString(""), StringHelper.getString(""));
                objOpt.putOpt(StringHelper.getString(""), code);
                objOpt.putOpt(StringHelper.getString(""), elapsed);
                objOpt.putOpt(StringHelper.getString(""), success ? StringHelper.getString("") : StringHelper.getString(""));
                objOpt.putOpt(StringHelper.getString(""), message == null ? "" : message);
                // The nested object is stored as a serialized string, not as a JSON child.
                jsobj.put(StringHelper.getString(""), objOpt.toString());
            }
        });
    }

    /**
     * Page script calls this on a WebView binder thread. The returned "" carries no result; the
     * real result reaches the page later as injected JavaScript.
     */
    @JavascriptInterface
    public String sendNetworkSwitch(final String params) {
        LogUtils.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString(""))
                .append(enabled).
                        append(StringHelper.getString(""))
                .append(params)
                .toString());
        // Taken before the branch, so both the disabled path and the asynchronous path measure
        // elapsed time from entry.
        final long startTime = System.currentTimeMillis();
        if (!enabled) {
            JSONObject objErr = new JSONObject();
            try {
                objErr.put(StringHelper.getString(""), StringHelper.getString(""));
            } catch (JSONException e) {
                // ignore
            }
            // With no webView the page gets no reply, but the event below is still reported.
            if (webView != null) {
                JsUtils.loadJavascript(webView, new StringBuilder(StringHelper.getString("")).append(objErr).append(StringHelper.getString("")).toString());
            }
            // Code -1 with success false marks a call refused because the bridge is disabled.
            reportSwitchResult(-1, System.currentTimeMillis() - startTime, false, StringHelper.getString(""));
            return "";
        }
        // Hands the request to MainThreadExecutor so this method returns without waiting for
        // network work.
        MainThreadExecutor.execute(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                // A null context is reported with code -1, and the page receives no reply at all.
                if (getContext(NetworkSwitchJsBridge.this) == null) {
                    delegateReportSwitch(NetworkSwitchJsBridge.this, -1, System.currentTimeMillis() - startTime, false, StringHelper.getString(""));
                    return;
                }
                NetworkRequest2 request = new NetworkRequest2(getContext(NetworkSwitchJsBridge.this), new NetworkRequestOptions());
                request.send(params, new NetworkResultCallback() {
                    @Override
                    public void onResult(boolean status, int code, int httpResponseCode, String message, Map<String, List<String>> headers, String responseText) {
                        LogUtils.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(status)
                                .append(StringHelper.getString(""))
                                .append(httpResponseCode)
                                .append(StringHelper.getString(""))
                                .append(message)
                                .append(StringHelper.getString(""))
                                .append(responseText)
                                .toString());
                        // Only logs; an empty response is still passed to the page below as "".
                        if (TextUtils.isEmpty(responseText)) {
                            LogUtils.d(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(httpResponseCode)));
                        }
                        // On success a fixed message is used; on failure the request's own
                        // message, or a fallback when that is empty.
                        String msgToSend = status ? StringHelper.getString("") : (TextUtils.isEmpty(message) ? StringHelper.getString("") : message);
                        // The event is reported before the page reply, so it is logged even when
                        // no webView is left.
                        delegateReportSwitch(NetworkSwitchJsBridge.this, code, System.currentTimeMillis() - startTime, status, msgToSend);

                        JSONObject objResult = new JSONObject();
                        try {
                            // A null response becomes "", so the page always receives the field.
                            objResult.put(StringHelper.getString(""), responseText == null ? "" : responseText);
                        } catch (JSONException e) {
                            // ignore
                        }
                        // webView is read again here, so clearing it before the response arrives
                        // skips the reply.
                        if (getWebView(NetworkSwitchJsBridge.this) != null) {
                            JsUtils.loadJavascript(getWebView(NetworkSwitchJsBridge.this), new StringBuilder(StringHelper.getString("")).append(objResult).append(StringHelper.getString("")).toString());
                        }
                    }
                });
            }
        });
        return "";
    }

    public static Context getContext(NetworkSwitchJsBridge bridge) {
        return bridge.context;
    }

    /**
     * Static forwarder the nested task and callback use to reach the private reportSwitchResult.
     */
    public static void delegateReportSwitch(NetworkSwitchJsBridge bridge, int code, long elapsed, boolean success, String message) {
        bridge.reportSwitchResult(code, elapsed, success, message);
    }

    public static SSWebView getWebView(NetworkSwitchJsBridge bridge) {
        return bridge.webView;
    }
}
