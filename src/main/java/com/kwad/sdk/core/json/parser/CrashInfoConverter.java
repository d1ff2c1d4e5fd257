/*
 * Converts a CrashInfo's three string lists and its ratio to and from a JSONObject. parseJson
 * always gives each list a fresh ArrayList before filling it. A missing or non-array key therefore
 * leaves an empty list, never null, and earlier contents are dropped. toJson writes all four
 * fields without skipping empty values, then returns the object it filled.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class CrashInfoConverter implements JsonConverter {
    public static void parseJson(CrashInfo crashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        crashInfo.firstList = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringHelper.getString(""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast to String, so a number, nested object or JSON null element
                // throws ClassCastException. That stops the parse, and the later fields are left
                // unset.
                crashInfo.firstList.add((String) optJSONArray.opt(i));
            }
        }
        crashInfo.secondList = new ArrayList<>();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringHelper.getString(""));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                crashInfo.secondList.add((String) optJSONArray2.opt(i2));
            }
        }
        crashInfo.thirdList = new ArrayList<>();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(StringHelper.getString(""));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                crashInfo.thirdList.add((String) optJSONArray3.opt(i3));
            }
        }
        // optDouble returns the fallback when the key is missing or not a number. The fallback is
        // parsed from a string by the Double constructor on every call, even when the key is
        // present.
        crashInfo.ratio = jSONObject.optDouble(StringHelper.getString(""), new Double(StringHelper.getString("")).doubleValue());
    }

    public static JSONObject toJson(CrashInfo crashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The lists and the ratio are written even when empty or zero, unlike the converters here
        // that skip default values.
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), crashInfo.firstList);
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), crashInfo.secondList);
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), crashInfo.thirdList);
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), crashInfo.ratio);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((CrashInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((CrashInfo) jsonModel, jSONObject);
    }
}
