package com.bytedance.sdk.openadsdk.tc.d;

import com.bytedance.sdk.component.bridge.w;
import com.bytedance.sdk.openadsdk.core.fs_2;
import com.bytedance.sdk.openadsdk.core.settings2.dc;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class u extends com.bytedance.sdk.component.d.c<JSONObject, JSONObject> {

    public WeakReference<fs_2> d;
    public u(fs_2 jsRuntime) {
        d = new WeakReference<>(jsRuntime);
    }

    public static void d(w jsBridgeContext, fs_2 jsRuntime) {
        jsBridgeContext.d(
                StringHelper.getString(""),
                new com.bytedance.sdk.component.d.c.hc() {
                    @Override
                    public com.bytedance.sdk.component.d.c d() {
                        return new u(jsRuntime);
                    }
                }
        );
    }

    @Override
    public void c() {

    }

    @Override
    public void d(JSONObject param, com.bytedance.sdk.component.d.an cx) {
        if (d == null) return;

        fs_2 runtime = d.get();
        if (runtime == null) return;

        dc model = runtime.gb();
        if (model == null) return;

        com.bytedance.sdk.openadsdk.core.fs.an.d(
                cx.getContext(),
                model);

        runtime.z();
    }
}
