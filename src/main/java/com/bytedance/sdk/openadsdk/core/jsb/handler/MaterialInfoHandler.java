/*
 * Synchronous bridge handler that answers with a JSON summary of an ad's material: whether it is
 * enabled, excluded, in report mode 2 and clickable, plus a nested object with the description and
 * icon. Values sent in the param take priority, and the ad model passed at registration fills in
 * any that are missing.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.live.EventReporter;
import com.bytedance.sdk.openadsdk.core.live.util.LiveUrlChecker;
import com.bytedance.sdk.openadsdk.core.settings2.AdMeta;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.ExtraInfo;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class MaterialInfoHandler extends JsbHandler<JSONObject, JSONObject> {

    public AdModel adInfo;

    public MaterialInfoHandler(AdModel adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public JSONObject execute(@NonNull JSONObject param, @NonNull CallContext cc) {
        JSONObject data = new JSONObject();
        try {
            AdMeta adMeta = null;
            ExtraInfo extraInfo = null;
            if (param != null) {
                adMeta = AdMeta.fromJson(param.optJSONObject(StringHelper.getString("")));
                JSONObject extra = param.optJSONObject(StringHelper.getString(""));
                if (extra != null) {
                    extraInfo = new ExtraInfo(extra);
                }
            }
            // Falls back to the registered model only when the param supplied no extra object.
            if (extraInfo == null && adInfo != null) {
                extraInfo = adInfo.getExtraInfo();
            }
            // When the param already held meta, adInfo is not read here.
            if (adMeta == null) adMeta = adInfo.getAdMeta();
            data.put(StringHelper.getString(""), adMeta != null && adMeta.isEnabled());
            data.put(StringHelper.getString(""), LiveUrlChecker.isExcludedInfo(extraInfo));
            data.put(StringHelper.getString(""), EventReporter.getInstance().getMode() == 2);

            // Clickable requires both the meta flag and reporter state 2; if either is false, the
            // result is false.
            boolean clickable = adMeta != null && adMeta.isClickable();
            if (clickable) {
                clickable = EventReporter.getInstance().getState() == 2;
            }
            data.put(StringHelper.getString(""), clickable);

            JSONObject data2 = new JSONObject();
            // Without meta the nested object is still added, but it is empty.
            if (adMeta != null) {
                data2.put(StringHelper.getString(""), adMeta.getDesc());
                data2.put(StringHelper.getString(""), adMeta.getIcon());
            }
            data.put(StringHelper.getString(""), data2);
        } catch (Throwable t) {
            LogUtils.warn(StringHelper.getString(""),
                    new StringBuilder(StringHelper.getString("")).append(t.getMessage()).toString());
        }
        return data;
    }

    public static void register(BridgeClient client, AdModel adModel) {
        client.registerSync(StringHelper.getString(""), new MaterialInfoHandler(adModel));
    }
}
