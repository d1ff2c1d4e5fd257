/*
 * Answers a synchronous bridge call by looking up a stored JSON object using an id read from the
 * request. parseInfo uses putStatus to build a status object when the request is null or the id is
 * empty, and otherwise returns what ComponentManager.ProgressStore.get gives for that id. An
 * exception on that path yields the empty object created at the start. execute only delegates to
 * parseInfo, so the static method can also be called without the bridge.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import android.text.TextUtils;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.openadsdk.core.component.ComponentManager;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class AdParseFunction extends JsbHandler<JSONObject, JSONObject> {

    public static void register(BridgeClient client) {
        // registerSync binds one shared instance for every call, which works because this handler
        // keeps no per-call state.
        client.registerSync(StringHelper.getString(""), new AdParseFunction());
    }

    public static JSONObject parseInfo(JSONObject data) {
        JSONObject adNodesInfo = new JSONObject();
        if (data == null) {
            putStatus(adNodesInfo, 1, StringHelper.getString(""), 1, 1);
            return adNodesInfo;
        }
        try {
            String parseId = data.optString(StringHelper.getString(""));
            if (TextUtils.isEmpty(parseId)) {
                putStatus(adNodesInfo, 1, StringHelper.getString(""), 1, 1);
                return adNodesInfo;
            }
            // On this path the caller receives the stored object itself, not adNodesInfo.
            return ComponentManager.ProgressStore.get(parseId);
        } catch (Throwable t) {
            // 解析异常
        }
        return adNodesInfo;
    }

    /**
     * Writes four fields under keys from StringHelper. A null target does nothing, and a
     * JSONException stops at the put that failed, so the fields already written stay.
     */
    public static void putStatus(JSONObject jsonObject, int errorCode, String message, int ts, int tm) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.put(StringHelper.getString(""), errorCode);
            jsonObject.put(StringHelper.getString(""), message);
            jsonObject.put(StringHelper.getString(""), ts);
            jsonObject.put(StringHelper.getString(""), tm);
        } catch (Exception ignore) {
            // ignore
        }
    }

    @Override
    public JSONObject execute(JSONObject data, CallContext context) {
        return parseInfo(data);
    }
}
