package com.bytedance.sdk.openadsdk.tc.d;

import com.bytedance.sdk.component.bridge.w;
import com.bytedance.sdk.openadsdk.core.fs_2;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class an extends com.bytedance.sdk.component.d.u<JSONObject, JSONObject> {

    public WeakReference<fs_2> d;
    public an(fs_2 jsRuntime) {
        d = new WeakReference<>(jsRuntime);
    }

    public static void d(w jsBridgeContext, fs_2 jsRuntime) {
        an handler = new an(jsRuntime);
        jsBridgeContext.d(StringHelper.getString(""), handler);
    }

    @Override
    public JSONObject d(JSONObject param, com.bytedance.sdk.component.d.an cx) {
        JSONObject result = new JSONObject();
        if (d == null || d.get() == null) return result;
        if (param == null) return result;

        fs_2 runtime = d.get();
        if (runtime == null) return result;

        JSONObject viewport = param.optJSONObject(StringHelper.getString(""));
        if (viewport == null) return result;

        runtime.d(
                (float) viewport.optDouble(StringHelper.getString("")),
                (float) viewport.optDouble(StringHelper.getString("")),
                (float) viewport.optDouble(StringHelper.getString("")),
                (float) viewport.optDouble(StringHelper.getString("")),
                param.optInt(StringHelper.getString("")));
        return result;
    }
}
