/*
 * Synchronous bridge handler that replies with a status code and message about the web view and,
 * when allowed, pushes the settings' enabled flag into the web view. execute delegates to
 * buildStatus, so the reply does not depend on the param.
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

public class WebViewStatusHandler extends JsbHandler<JSONObject, JSONObject> {

    public SSWebView webView;
    public String methodName;

    public WebViewStatusHandler(SSWebView webView, String methodName) {
        this.webView = webView;
        this.methodName = methodName;
    }

    public JSONObject buildStatus() {
        JSONObject data = new JSONObject();
        try {
            SdkSettings2 sdkSettings2 = SdkSettings2.getInstance();
            // Without the permission or without a web view, the reply is code -1 with its message,
            // and the web view is not touched.
            if (!sdkSettings2.hasPermission(SdkContext.getContext()) || webView == null) {
                data.put(StringHelper.getString(""), -1);
                data.put(StringHelper.getString(""), StringHelper.getString(""));
                return data;
            }
            // Code 0 is written before updateState, so it is still sent if that update throws.
            data.put(StringHelper.getString(""), 0);
            data.put(StringHelper.getString(""), StringHelper.getString(""));

            boolean state = SdkSettings2.getInstance().isEnabled();
            webView.updateState(1, state);
        } catch (Throwable ignored) {
        }
        return data;
    }

    @Override
    public JSONObject execute(JSONObject param, CallContext cc) {
        return buildStatus();
    }

    public static void register(BridgeClient client, SSWebView webView, String methodName) {
        client.registerSync(StringHelper.getString(""), new WebViewStatusHandler(webView, methodName));
    }
}
