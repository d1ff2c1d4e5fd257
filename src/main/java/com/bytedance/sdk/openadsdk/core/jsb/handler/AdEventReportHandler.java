/*
 * Exposes a synchronous bridge method that lets page script forward an ad event to the
 * AdEventListener cached under the ad model's key. It reads an event code and an optional JSON
 * object from the call data, copies that object's entries into a map, and passes both to the
 * listener. A missing model, a missing listener or a code below 200 drops the event. The reply is
 * always an empty JSON object.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.openadsdk.core.CacheManager;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.listener.ad.event.AdEventListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class AdEventReportHandler extends JsbHandler<JSONObject, JSONObject> {
    public AdModel adModel;

    public AdEventReportHandler(AdModel adModel) {
        this.adModel = adModel;
    }

    public static void register(BridgeClient client, AdModel adModel) {
        client.registerSync(StringHelper.getString(""), new AdEventReportHandler(adModel));
    }

    @Nullable
    @Override
    public JSONObject execute(JSONObject data, CallContext context) {
        JSONObject result = new JSONObject();
        if (adModel == null) {
            return result;
        }
        // The listener is looked up on each call, so a listener cached after this handler was
        // created is still found.
        AdEventListener adEventListener = CacheManager.get(adModel.getAdKey(), AdEventListener.class);
        if (adEventListener != null) {
            Map<String, Object> extra = new HashMap<>();
            // A missing or non-numeric code defaults to -1, which is under the threshold and is
            // ignored; e.g. 150 is dropped and 200 is delivered.
            int adEvent = data.optInt(StringHelper.getString(""), -1);
            if (adEvent < 200) {
                return result;
            }
            JSONObject customExtra = data.optJSONObject(StringHelper.getString(""));
            if (customExtra != null) {
                Iterator<String> extraKeys = customExtra.keys();
                String key;
                while (extraKeys.hasNext()) {
                    key = extraKeys.next();
                    // Values are copied with opt, so each one keeps its org.json type, and nested
                    // objects or arrays reach the listener as JSONObject or JSONArray.
                    Object value = customExtra.opt(key);
                    extra.put(key, value);
                }
            }
            adEventListener.onAdEvent(adEvent, extra);
        }
        return result;
    }
}
