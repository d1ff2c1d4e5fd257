/*
 * Parses a small flag block, an on/off value stored as an integer plus a mode integer, from a
 * nested object, and writes it back in the same 1/0 form with putInto. The static helpers read the
 * FlagInfo attached to an ad through getFlagInfo and return false when the ad or its FlagInfo is
 * null.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

import com.bytedance.sdk.component.utils.LogUtils;

public class FlagInfo {
    public boolean enabled;
    public int mode;

    public FlagInfo(JSONObject jsonObject) {

        JSONObject obj = jsonObject.optJSONObject(StringHelper.getString(""));
        if (obj == null) {
            return;
        }

        // Only exactly 1 counts as enabled, so 2 or -1 read as false; with the block absent, both
        // fields stay false and 0.
        this.enabled = obj.optInt(StringHelper.getString(""), 0) == 1;
        this.mode = obj.optInt(StringHelper.getString(""), 0);
    }

    public static FlagInfo fromAd(AdModel ad) {
        if (ad == null) {
            return null;
        }
        return ad.getFlagInfo();
    }

    public static boolean isEnabled(AdModel ad) {
        FlagInfo flagInfo = fromAd(ad);
        if (flagInfo == null) {
            return false;
        }
        return flagInfo.enabled;
    }

    public static boolean isMode(AdModel ad) {
        FlagInfo flagInfo = fromAd(ad);
        if (flagInfo == null) {
            return false;
        }
        // Only mode 1 is reported; 0, 2 or any other value gives false.
        return flagInfo.mode == 1;
    }

    /**
     * The two puts are guarded separately, so if filling the inner object fails, the partly filled
     * object is still attached.
     */
    public void putInto(JSONObject jsonObject) {
        JSONObject flagJsonObject = new JSONObject();
        try {
            flagJsonObject.put(StringHelper.getString(""), enabled ? 1 : 0);
            flagJsonObject.put(StringHelper.getString(""), mode);
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }
        try {
            jsonObject.put(StringHelper.getString(""), flagJsonObject);
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }
    }
}
