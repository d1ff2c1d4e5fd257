/*
 * Synchronous bridge method that passes a zoom ratio from page script to the weakly held
 * controller. The ratio is applied only when it lies in (0, 3]. Every call replies with an empty
 * object, whether or not the ratio was applied.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class ZoomHandler extends JsbHandler<JSONObject, JSONObject> {
    public WeakReference<AdRequestUtils> controllerRef;


    public ZoomHandler(AdRequestUtils controller) {
        this.controllerRef = new WeakReference<>(controller);
    }

    public static void register(BridgeClient client, AdRequestUtils controller) {
        client.registerSync(StringHelper.getString(""), new ZoomHandler(controller));
    }

    @Nullable
    @Override
    public JSONObject execute(@NonNull JSONObject data, @NonNull CallContext context) {
        // A collected or cleared controller makes the call a no-op.
        if (controllerRef == null || controllerRef.get() == null) {
            return new JSONObject();
        }
        // optDouble gives NaN for a missing or non-numeric value, and NaN fails both comparisons,
        // so such values are ignored; e.g. 1.5 is applied, while 0 and 3.5 are not.
        float ft = (float) data.optDouble(StringHelper.getString(""));
        // The non-short-circuit & evaluates both comparisons but gives the same result as &&.
        boolean validZoomRatio = (ft > 0.0f) & (ft <= 3.0f);
        if (validZoomRatio) {
            AdRequestUtils controller = controllerRef.get();
            controller.setZoomRatio(ft);
        }
        return new JSONObject();
    }
}
