/*
 * Static helpers that read values from a map and from JSON strings. Each catches its own
 * exceptions and falls back to 0 or false instead of throwing.
 */
package com.bytedance.sdk.openadsdk.core.live.util;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class LiveJsonUtils {

    /**
     * The cast unboxes an Integer. A null map, a missing key or a non-Integer value throws, the
     * error is caught and 0 is returned.
     */
    public static int getIntFromMap(Map<String, Object> map) {
        int result = 0;
        try {
            result = (int) map.get(StringHelper.getString(""));
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Empty text, unparsable JSON or a missing nested object all give false, so this is not just
     * the negation of hasValidItem. It is true only for parsed JSON with that object and no
     * qualifying item.
     */
    public static boolean hasNoValidItem(String json) {
        try {
            if (TextUtils.isEmpty(json)) return false;
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optJSONObject(StringHelper.getString("")) == null) return false;
            return !hasValidItem(json);
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * True only when the nested object has status 1 and at least one item has the flag equal to 1,
     * a positive int and a positive long. For example, status 1 with one item of 1, 2 and 100
     * gives true, while status 0 gives false whatever the items hold.
     */
    public static boolean hasValidItem(String json) {
        try {
            if (TextUtils.isEmpty(json)) return false;
            JSONObject jsonObject = new JSONObject(json);
            JSONObject listObject = jsonObject.optJSONObject(StringHelper.getString(""));
            if (listObject == null) return false;

            int status = listObject.optInt(StringHelper.getString(""));
            JSONArray itemsArray = listObject.optJSONArray(StringHelper.getString(""));
            if (status != 1) return false;

            if (itemsArray != null) {
                for (int i = 0; i < itemsArray.length(); i++) {
                    // An element that is not an object gives a null item; the exception thrown on
                    // it ends the scan with false, even if a later item would qualify.
                    JSONObject item = itemsArray.optJSONObject(i);
                    if (item.optInt(StringHelper.getString("")) == 1
                            && item.optInt(StringHelper.getString("")) > 0
                            && item.optLong(StringHelper.getString("")) > 0) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
        }
        return false;
    }
    // Members that callers use and this piece lacks: plain values.
    public static int getCacheResult(java.util.Map p0) { return 0; }
    // (end of added members)
}
