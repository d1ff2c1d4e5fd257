/*
 * Registers a synchronous bridge handler that calls w on the weakly held AdRequestUtils while it
 * is still alive. It ignores the parameters and always returns an empty JSONObject.
 */
package com.bytedance.sdk.openadsdk.tc.d;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class b extends JsbHandler<JSONObject, JSONObject> {

    public WeakReference<AdRequestUtils> d;
    public b(AdRequestUtils jsRuntime) {
        d = new WeakReference<>(jsRuntime);
    }

    public static void d(BridgeClient jsBridgeContext, AdRequestUtils jsRuntime) {
        b handler = new b(jsRuntime);
        jsBridgeContext.registerSync(StringHelper.getString(""), handler);
    }

    @Override
    public JSONObject execute(JSONObject param, CallContext cx) {
        JSONObject result = new JSONObject();
        // This check and the one after it cover a reference cleared between reads; if the runtime
        // was collected, w is skipped and the empty result is still returned.
        if (d == null || d.get() == null) return result;

        AdRequestUtils runtime = d.get();
        if (runtime == null) return result;

        runtime.w();

        return result;
    }
}
