/*
 * Synchronous bridge handler that reports the request helper's current state as a single integer
 * field.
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

public class SceneStateHandler extends JsbHandler<JSONObject, JSONObject> {

    /**
     * Weak, so registration does not keep the helper alive.
     */
    public WeakReference<AdRequestUtils> hostRef;

    public SceneStateHandler(AdRequestUtils host) {
        hostRef = new WeakReference<>(host);
    }

    @Override
    public JSONObject execute(JSONObject param, CallContext cc) throws JSONException {
        JSONObject data = new JSONObject();
        // If the helper has been collected, the reply is an empty object rather than a state of
        // zero.
        if (hostRef == null || hostRef.get() == null) {
            return data;
        }
        AdRequestUtils adRequest = hostRef.get();
        // get is called again here. The null branch yields 0 if the helper was collected between
        // the two reads.
        int state = adRequest == null ? 0 : adRequest.getState();
        data.put(StringHelper.getString(""), state);
        return data;
    }

    public static void register(BridgeClient client, AdRequestUtils host) {
        client.registerSync(StringHelper.getString(""), new SceneStateHandler(host));
    }
}
