/*
 * Tells the ad page that the web page asked to close, through a synchronous bridge call. It always
 * answers with an empty JSON object, whether or not the weakly held page was still there to be
 * told.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * H5询问页面关闭
 */
public class WebPageCloseHandler extends JsbHandler<JSONObject, JSONObject> {
    public WeakReference<AdRequestUtils> pageRef;

    public WebPageCloseHandler(AdRequestUtils page) {
        this.pageRef = new WeakReference<>(page);
    }

    public static void register(BridgeClient client, AdRequestUtils page) {
        client.registerSync(StringHelper.getString(""), new WebPageCloseHandler(page));
    }

    @Override
    public JSONObject execute(JSONObject jsonObject, CallContext callContext) {
        JSONObject jsonObject1 = new JSONObject();
        // The local copy is rechecked, since the weak reference can be cleared between reads.
        if (pageRef != null && pageRef.get() != null) {
            AdRequestUtils page = pageRef.get();
            if (page != null) {
                page.onWebPageClose();
            }
        }
        return jsonObject1;
    }
}
