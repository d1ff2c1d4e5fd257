package com.bytedance.sdk.openadsdk.tc.d;

import com.bytedance.sdk.component.bridge.w;
import com.bytedance.sdk.openadsdk.core.fs_2;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class hc extends com.bytedance.sdk.component.d.c<JSONObject, JSONObject> {

    public WeakReference<fs_2> hc;

    private hc(fs_2 runtime) {
        hc = new WeakReference<>(runtime);
    }

    public static void d(w jsBridgeContext, fs_2 ref) {
        jsBridgeContext.d(StringHelper.getString(""),
                new com.bytedance.sdk.component.d.c.hc() {
                    @Override
                    public com.bytedance.sdk.component.d.c d() {
                        return new hc(ref);
                    }
                }
        );
    }

    @Override
    public void c() {

    }

    public interface d {
        void d();
        void d(int value);
    }

    public static WeakReference<hc.d> d;
    public static void d(hc.d listener) {
        d = new WeakReference<>(listener);
    }


    @Override
    public void d(JSONObject param, com.bytedance.sdk.component.d.an context) {
        WeakReference<hc.d> ref = d;
        hc.d clock = null;
        if (ref != null) clock = ref.get();

        if (hc == null || param == null) {
            if (clock != null) clock.d();
            return;
        }

        int value = param.optInt(StringHelper.getString(""), Integer.MIN_VALUE);
        if (value == Integer.MIN_VALUE) {
            if (clock != null) clock.d();
            return;
        }

        if (clock != null) clock.d(value);
    }
}
