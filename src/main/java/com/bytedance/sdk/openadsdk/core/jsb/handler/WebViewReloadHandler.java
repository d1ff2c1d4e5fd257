/*
 * Synchronous bridge method that reloads the given SSWebView and replies with a code and a
 * message. When SDK settings report disabled for the app context, or there is no web view, it
 * replies -1 and does nothing. Otherwise it replies 0 and calls reloadPage.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class WebViewReloadHandler extends JsbHandler<JSONObject, JSONObject> {
    public SSWebView webView;
    public String url;

    public WebViewReloadHandler(SSWebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    public static void register(BridgeClient client, SSWebView webView, String url) {
        client.registerSync(StringHelper.getString(""), new WebViewReloadHandler(webView, url));
    }

    @Override
    public JSONObject execute(JSONObject data, CallContext context) {
        // The call data is ignored; every call behaves the same.
        return reload();
    }

    public JSONObject reload() {
        JSONObject result = new JSONObject();
        try {
            if (!SdkSettings2.getInstance().isEnabled(SdkContext.getContext()) || webView == null) {
                result.put(StringHelper.getString(""), -1);
                result.put(StringHelper.getString(""), StringHelper.getString(""));
                return result;
            }
            // The success code is written before reloadPage, so a reload that throws still replies
            // 0, since the Throwable is swallowed below.
            result.put(StringHelper.getString(""), 0);
            result.put(StringHelper.getString(""), StringHelper.getString(""));
            webView.reloadPage();
        } catch (Throwable ignored) {
        }
        return result;
    }
}
