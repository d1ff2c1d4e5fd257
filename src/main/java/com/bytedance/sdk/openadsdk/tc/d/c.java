/*
 * Registers an asynchronous bridge call whose factory builds a new instance, holding the runtime
 * weakly, each time create is called. On execute it notifies SdkSettings2 through onVideoControl.
 * It then fetches the runtime's ad model and passes the call context and model.re() to
 * core.fs.an.d.
 */
package com.bytedance.sdk.openadsdk.tc.d;

import com.bytedance.sdk.component.bridge.BridgeCall;
import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;
import com.bytedance.sdk.openadsdk.core.settings2.dc;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class c extends BridgeCall<JSONObject, JSONObject> {

    public WeakReference<AdRequestUtils> d;
    public c(AdRequestUtils jsRuntime) {
        d = new WeakReference<>(jsRuntime);
    }

    public static void d(BridgeClient jsBridgeContext, AdRequestUtils jsRuntime) {
        jsBridgeContext.registerAsync(
                StringHelper.getString(""),
                new BridgeCall.CallFactory() {
                    @Override
                    public BridgeCall create() {
                        return new c(jsRuntime);
                    }
                }
        );
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void execute(JSONObject param, CallContext cx) {
        // Runs before the runtime check, so onVideoControl fires even when the runtime has been
        // collected or has no ad model.
        SdkSettings2.getInstance().onVideoControl();
        AdRequestUtils runtime = d.get();
        if (runtime == null) return;
        dc model = runtime.getAdModel();
        // Without a model no further step is taken.
        if (model == null) return;

        com.bytedance.sdk.openadsdk.core.fs.an.d(
                cx.getContext(),
                model.re());
    }
}
