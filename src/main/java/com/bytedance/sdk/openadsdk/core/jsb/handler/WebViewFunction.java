/*
 * Applies the SDK's web view configuration to the given SSWebView when a synchronous bridge call
 * asks for it, and reports the outcome. buildResult requires SdkSettings2 to be enabled for the
 * SDK context and a non-null web view. It then writes code 0 and a message and calls applyConfig
 * with 2 and the settings' web view config; otherwise it writes code -1 and a message. Any
 * throwable is swallowed, so the caller may receive an empty or partly filled object.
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

public class WebViewFunction extends JsbHandler<JSONObject, JSONObject> {

    public static void register(BridgeClient client, SSWebView webView, String url) {
        client.registerSync(StringHelper.getString(""), new WebViewFunction(webView, url));
    }

    public SSWebView webView;
    public String url;

    public WebViewFunction(SSWebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    public JSONObject buildResult() {
        JSONObject result = new JSONObject();
        try {
            if (SdkSettings2.getInstance().isEnabled(SdkContext.getContext())
                    && webView != null) {
                // The result fields are written before applyConfig, so a failure inside
                // applyConfig still returns code 0.
                result.put(StringHelper.getString(""), 0);
                result.put(StringHelper.getString(""), StringHelper.getString(""));
                webView.applyConfig(2, SdkSettings2.getInstance().getWebViewConfig());
            } else {
                result.put(StringHelper.getString(""), -1);
                result.put(StringHelper.getString(""), StringHelper.getString(""));
            }
        } catch (Throwable t) {
        }
        // Returned even after a swallowed throwable, holding whatever fields were written before
        // it.
        return result;
    }


    @Override
    public JSONObject execute(JSONObject data, CallContext context) {
        return buildResult();
    }
}
