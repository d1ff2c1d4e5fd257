/*
 * Reads a feature block with an enabled flag, a forced flag, and a min and max value from a nested
 * object, and writes it back under the same nested key via toJson. The static helpers look up the
 * block for an ad through AdFeatureUtils.getFeatureConfig and fall back to false or 0 when there
 * is none. isEnabled additionally gates the flag on the NativeConfig display and sub types, the ad
 * type, and the presence of a download URL.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

import com.bytedance.sdk.component.utils.LogUtils;

public class AdFeatureConfig {
    public boolean enabled;
    public boolean forced;
    public int maxValue;
    public int minValue;

    /**
     * The argument must be non-null; when the nested block is absent, the fields keep their Java
     * defaults of false and 0.
     */
    public AdFeatureConfig(JSONObject jsonObject) {
        JSONObject obj = jsonObject.optJSONObject(StringHelper.getString(""));
        if (obj == null) {
            return;
        }
        this.enabled = obj.optBoolean(StringHelper.getString(""), false);
        this.forced = obj.optBoolean(StringHelper.getString(""), false);
        this.minValue = obj.optInt(StringHelper.getString(""), 0);
        this.maxValue = obj.optInt(StringHelper.getString(""), 0);
    }

    public static int getMinValue(AdModel ad) {
        AdFeatureConfig config = AdFeatureUtils.getFeatureConfig(ad);
        return config == null ? 0 : config.minValue;
    }

    public static int getMaxValue(AdModel ad) {
        AdFeatureConfig config = AdFeatureUtils.getFeatureConfig(ad);
        return config == null ? 0 : config.maxValue;
    }

    /**
     * Checks run in order and the first failing one returns false. Example: an enabled config,
     * display type 2 with sub type 4, ad type 15 and a non-empty download URL give true; the same
     * ad with sub type 7 or ad type 4 gives false.
     */
    public static boolean isEnabled(AdModel ad) {
        AdFeatureConfig config = AdFeatureUtils.getFeatureConfig(ad);
        if (config == null) {
            return false;
        }
        if (!config.enabled) return false;
        if (NativeConfig.getDisplayType(ad) == 1) {
            return false;
        }
        if (NativeConfig.getDisplayType(ad) == 2
                && NativeConfig.getSubType(ad) == 3) {
            return false;
        }
        if (NativeConfig.getDisplayType(ad) == 2
                && NativeConfig.getSubType(ad) == 7) {
            return false;
        }
        if (ad.getAdType() != 5 && ad.getAdType() != 15) {
            return false;
        }
        // getDownloadUrl returns "" for a null ad, and TextUtils.isEmpty also treats a null URL as
        // empty, so both cases end here as false.
        if (TextUtils.isEmpty(getDownloadUrl(ad))) {
            return false;
        }
        return true;
    }

    public static boolean isForced(AdModel ad) {
        AdFeatureConfig config = AdFeatureUtils.getFeatureConfig(ad);
        boolean forced = config == null ? false : config.forced;
        return forced;
    }

    public static String getDownloadUrl(AdModel ad) {
        if (ad == null) {
            return "";
        }
        return ad.getDownloadUrl();
    }

    /**
     * A null target is ignored; on a JSONException the message is logged and the target is left
     * without the entry.
     */
    public void toJson(JSONObject obj) {
        if (obj == null) return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringHelper.getString(""), enabled);
            jsonObject.put(StringHelper.getString(""), forced);
            jsonObject.put(StringHelper.getString(""), minValue);
            jsonObject.put(StringHelper.getString(""), maxValue);
            obj.put(StringHelper.getString(""), jsonObject);
        } catch (JSONException e) {
            LogUtils.logMessage(StringHelper.getString("")
                    + e.getMessage());
        }
    }
}
