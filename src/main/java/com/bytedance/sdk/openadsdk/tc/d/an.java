/*
 * Registers a synchronous bridge handler that passes four numbers from a nested JSON object, plus
 * an int, to AdRequestUtils.d. The runtime is held weakly, and every path returns the same new
 * empty JSONObject.
 */
package com.bytedance.sdk.openadsdk.tc.d;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class an extends JsbHandler<JSONObject, JSONObject> {

    public WeakReference<AdRequestUtils> d;
    public an(AdRequestUtils jsRuntime) {
        d = new WeakReference<>(jsRuntime);
    }

    public static void d(BridgeClient jsBridgeContext, AdRequestUtils jsRuntime) {
        an handler = new an(jsRuntime);
        jsBridgeContext.registerSync(StringHelper.getString(""), handler);
    }

    @Override
    public JSONObject execute(JSONObject param, CallContext cx) {
        JSONObject result = new JSONObject();
        if (d == null || d.get() == null) return result;
        if (param == null) return result;

        AdRequestUtils runtime = d.get();
        // Checked again because the weak reference can be cleared between the earlier get and this
        // one.
        if (runtime == null) return result;

        JSONObject viewport = param.optJSONObject(StringHelper.getString(""));
        if (viewport == null) return result;

        // optDouble yields NaN and optInt yields 0 for a missing or non-numeric key, so absent
        // fields reach runtime.d as NaN or 0 instead of failing.
        runtime.d(
                (float) viewport.optDouble(StringHelper.getString("")),
                (float) viewport.optDouble(StringHelper.getString("")),
                (float) viewport.optDouble(StringHelper.getString("")),
                (float) viewport.optDouble(StringHelper.getString("")),
                param.optInt(StringHelper.getString("")));
        return result;
    }
}
