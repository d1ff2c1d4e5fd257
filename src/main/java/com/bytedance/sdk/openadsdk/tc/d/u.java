/*
 * Registers an asynchronous bridge call that needs a live, weakly held runtime with a non-null ad
 * model. It passes the call context and the model to core.fs.an.d, then calls the runtime's z
 * method.
 */
package com.bytedance.sdk.openadsdk.tc.d;

import com.bytedance.sdk.component.bridge.BridgeCall;
import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;
import com.bytedance.sdk.openadsdk.core.settings2.dc;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class u extends BridgeCall<JSONObject, JSONObject> {

    public WeakReference<AdRequestUtils> d;
    public u(AdRequestUtils jsRuntime) {
        d = new WeakReference<>(jsRuntime);
    }

    public static void d(BridgeClient jsBridgeContext, AdRequestUtils jsRuntime) {
        jsBridgeContext.registerAsync(
                StringHelper.getString(""),
                new BridgeCall.CallFactory() {
                    @Override
                    public BridgeCall create() {
                        return new u(jsRuntime);
                    }
                }
        );
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void execute(JSONObject param, CallContext cx) {
        if (d == null) return;

        AdRequestUtils runtime = d.get();
        if (runtime == null) return;

        dc model = runtime.getAdModel();
        if (model == null) return;

        // Unlike the sibling call that passes model.re(), this one passes the whole model. z runs
        // only after this call returns and is skipped on each early return above.
        com.bytedance.sdk.openadsdk.core.fs.an.d(
                cx.getContext(),
                model);

        runtime.z();
    }
}
