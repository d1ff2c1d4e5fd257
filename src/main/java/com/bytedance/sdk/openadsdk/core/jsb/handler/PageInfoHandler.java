/*
 * Answers a synchronous bridge call with the ad page's page info, placed under one key of a new
 * JSON object. Once the weakly held page is gone, the reply is an empty object.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 广告页信息获取
 */
public class PageInfoHandler extends JsbHandler<JSONObject, JSONObject> {
    public WeakReference<AdRequestUtils> pageRef;

    public PageInfoHandler(AdRequestUtils page) {
        this.pageRef = new WeakReference<>(page);
    }

    public static void register(BridgeClient client, AdRequestUtils page) {
        client.registerSync(StringHelper.getString(""), new PageInfoHandler(page));
    }

    @Override
    public JSONObject execute(JSONObject jsonObject, CallContext callContext) throws JSONException {
        JSONObject jsonObject1 = new JSONObject();
        // The page is read again into a local and rechecked, since the weak reference can be
        // cleared between the two get calls.
        if (pageRef != null && pageRef.get() != null) {
            AdRequestUtils page = pageRef.get();
            if (page != null) {
                jsonObject1.put(StringHelper.getString(""), page.getPageInfo());
            }
        }
        return jsonObject1;
    }
}
