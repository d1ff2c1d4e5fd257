package com.bytedance.sdk.openadsdk.tc.d;

import com.bytedance.sdk.component.bridge.w;
import com.bytedance.sdk.openadsdk.core.fs_2;
import com.bytedance.sdk.openadsdk.core.settings2.dc;
import com.bytedance.sdk.openadsdk.core.tc_2;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class c extends com.bytedance.sdk.component.d.c<JSONObject, JSONObject> {

    public WeakReference<fs_2> d;
    public c(fs_2 jsRuntime) {
        d = new WeakReference<>(jsRuntime);
    }

    public static void d(w jsBridgeContext, fs_2 jsRuntime) {
        jsBridgeContext.d(
                StringHelper.getString(""),
                new com.bytedance.sdk.component.d.c.hc() {
                    @Override
                    public com.bytedance.sdk.component.d.c d() {
                        return new c(jsRuntime);
                    }
                }
        );
    }

    @Override
    public void c() {

    }

    @Override
    public void d(JSONObject param, com.bytedance.sdk.component.d.an cx) {
        tc_2.w().q();
        fs_2 runtime = d.get();
        if (runtime == null) return;
        dc model = runtime.gb();
        if (model == null) return;

        com.bytedance.sdk.openadsdk.core.fs.an.d(
                cx.getContext(),
                model.re());
    }
}
