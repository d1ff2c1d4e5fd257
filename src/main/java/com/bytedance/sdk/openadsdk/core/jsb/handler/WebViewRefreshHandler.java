/*
 * Reloads the hosting web view at the web page's request, through a synchronous bridge call, when
 * the SDK settings report availability for the app context. buildResult does the work and forms
 * the reply: status 0 plus a message when it reloads, and -1 plus a message when it does not.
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

/**
 * H5请求刷新WebView
 */
public class WebViewRefreshHandler extends JsbHandler<JSONObject, JSONObject> {
    public SSWebView webView;
    public String url;

    public WebViewRefreshHandler(SSWebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    public static void register(BridgeClient client, SSWebView webView, String url) {
        client.registerSync(StringHelper.getString(""), new WebViewRefreshHandler(webView, url));
    }

    public JSONObject buildResult() {
        JSONObject jsonObject1 = new JSONObject();
        try {
            boolean canRefresh =  SdkSettings2.getInstance().isAvailable(SdkContext.getContext());
            if (canRefresh && webView != null) {
                // The reply is filled before refreshPage runs, so if the reload throws, the catch
                // swallows it and the success reply is still returned.
                jsonObject1.put(StringHelper.getString(""), 0);
                jsonObject1.put(StringHelper.getString(""), StringHelper.getString(""));
                webView.refreshPage();
                return jsonObject1;
            } else {
                jsonObject1.put(StringHelper.getString(""), -1);
                jsonObject1.put(StringHelper.getString(""), StringHelper.getString(""));
            }
        } catch (Throwable e) {
        }
        // Reached on the refusal path, or after an exception, with whatever fields were put before
        // it.
        return jsonObject1;
    }

    @Override
    public JSONObject execute(JSONObject jsonObject, CallContext callContext) {
        return buildResult();
    }
}
