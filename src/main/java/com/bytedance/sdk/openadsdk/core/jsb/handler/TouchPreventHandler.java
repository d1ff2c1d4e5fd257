/*
 * Lets the web page turn touch-event blocking on the hosting web view on or off through a
 * synchronous bridge call. The web view is held weakly. The reply holds one boolean, which is true
 * only when the view was still reachable and the flag was applied.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.component.widget.SSWebView;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 提供禁止H5中触摸事件传递
 */
public class TouchPreventHandler extends JsbHandler<JSONObject, JSONObject> {
    public WeakReference<SSWebView> viewRef;

    public TouchPreventHandler(SSWebView webView) {
        this.viewRef = new WeakReference<>(webView);
    }

    public static void register(BridgeClient client, SSWebView webView) {
        client.registerSync(StringHelper.getString(""), new TouchPreventHandler(webView));
    }

    @Override
    public JSONObject execute(JSONObject jsonObject, CallContext callContext) throws JSONException {
        JSONObject jsonObject1 = new JSONObject();
        try {
            // A missing flag means false, so a call without it turns blocking off.
            boolean isPrevent = jsonObject.optBoolean(StringHelper.getString(""), false);

            SSWebView webView = viewRef.get();
            if (webView != null) {
                webView.setIsPreventTouchEvent(isPrevent);
                jsonObject1.put(StringHelper.getString(""), true);
            } else {
                jsonObject1.put(StringHelper.getString(""), false);
            }
        } catch (Throwable t) {
            jsonObject1.put(StringHelper.getString(""), false);
        }
        return jsonObject1;
    }

}
