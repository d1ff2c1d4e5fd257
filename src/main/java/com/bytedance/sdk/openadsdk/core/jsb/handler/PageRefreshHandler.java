/*
 * Synchronous bridge handler that asks the request helper to refresh and always answers with an
 * empty JSON object.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class PageRefreshHandler extends JsbHandler<JSONObject, JSONObject> {

    public AdRequestUtils host;

    public PageRefreshHandler(AdRequestUtils host) {
        this.host = host;
    }

    @Nullable
    @Override
    public JSONObject execute(JSONObject param, CallContext cc) {
        JSONObject result = new JSONObject();
        // A null param returns at once without refreshing, so the script must pass some object,
        // even an empty one.
        if (param == null) {
            return result;
        }
        // A null host is skipped silently; the reply is the same either way.
        if (host != null) {
            // 执行刷新操作
            host.refresh();
        }
        return result;
    }

    public static void register(BridgeClient client, AdRequestUtils host) {
        client.registerSync(StringHelper.getString(""), new PageRefreshHandler(host));
    }
}
