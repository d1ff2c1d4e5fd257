/*
 * Registers an asynchronous bridge call that reads one int from its parameters and reports it to a
 * listener held in a static weak reference. The listener is set with the static d(hc.d). It
 * receives d(value) when the int is present, and the no-argument d() when the parameters or the
 * value are missing.
 */
package com.bytedance.sdk.openadsdk.tc.d;

import com.bytedance.sdk.component.bridge.BridgeCall;
import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class hc extends BridgeCall<JSONObject, JSONObject> {

    public WeakReference<AdRequestUtils> hc;

    /**
     * Private, so instances come only from the factory registered in d(BridgeClient,
     * AdRequestUtils).
     */
    private hc(AdRequestUtils runtime) {
        hc = new WeakReference<>(runtime);
    }

    public static void d(BridgeClient jsBridgeContext, AdRequestUtils ref) {
        jsBridgeContext.registerAsync(StringHelper.getString(""),
                new BridgeCall.CallFactory() {
                    @Override
                    public BridgeCall create() {
                        return new hc(ref);
                    }
                }
        );
    }

    @Override
    public void onCancel() {

    }

    public interface d {
        void d();
        void d(int value);
    }

    /**
     * Static and weak: one listener serves every instance, and calls made after it is collected
     * reach no one.
     */
    public static WeakReference<hc.d> d;
    public static void d(hc.d listener) {
        d = new WeakReference<>(listener);
    }


    @Override
    public void execute(JSONObject param, CallContext context) {
        WeakReference<hc.d> ref = d;
        hc.d clock = null;
        if (ref != null) clock = ref.get();

        if (hc == null || param == null) {
            if (clock != null) clock.d();
            return;
        }

        // Integer.MIN_VALUE is the fallback for a missing or non-numeric key, so it marks absence.
        // A real value of MIN_VALUE therefore gets d() instead of d(value), while for example 5
        // gets d(5).
        int value = param.optInt(StringHelper.getString(""), Integer.MIN_VALUE);
        if (value == Integer.MIN_VALUE) {
            if (clock != null) clock.d();
            return;
        }

        if (clock != null) clock.d(value);
    }
}
