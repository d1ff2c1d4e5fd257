/*
 * Two checks on live page settings: one reads a boolean from an ad model's template config, the
 * other scans a JSON array for three type values.
 */
package com.bytedance.sdk.openadsdk.core.live.util;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.TemplateInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class LivePageChecker {

    /**
     * True only when template info and its config both exist and the flag is false or absent. A
     * missing template or config gives false, and a null adModel throws.
     */
    public static boolean isDisabledByConfig(AdModel adModel) {
        TemplateInfo settings = adModel.getTemplateInfo();
        if (settings != null) {
            JSONObject config = settings.getConfig();
            if (config != null && !config.optBoolean(StringHelper.getString(""), false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false as soon as any element's type equals one of the three values. Empty text,
     * unparsable JSON, an element that is not an object and no match all give true.
     */
    public static boolean containsBlockedType(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray array = new JSONArray(json);

                for (int i = 0, size = array.length(); i < size; i++) {
                    JSONObject item = array.getJSONObject(i);
                    if (item == null) continue;

                    String type = item.optString(StringHelper.getString(""), null);
                    if (TextUtils.equals(type, StringHelper.getString(""))
                            || TextUtils.equals(type, StringHelper.getString(""))
                            || TextUtils.equals(type, StringHelper.getString(""))) {
                        return false;
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return true;
    }
}
