/*
 * Converts a ReportConfig (a long switch value, a byte count, a sample rate and four lists) to and
 * from a JSONObject. fromJson fills the scalars with the opt readers and rebuilds each list from a
 * JSON array. One array holds plain strings, and three hold objects, each element handed to
 * FuncRuleItem, HookSpec or AdInfoPayload parseJson. toJson writes the three scalars only when
 * non-zero but writes all four lists every time. The JsonConverter overrides cast a JsonModel to
 * ReportConfig and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.trace.ReportConfig;
import com.kwad.sdk.trace.report.AdInfoPayload;
import com.kwad.sdk.trace.report.HookSpec;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class SdkConfigInfoParser implements JsonConverter {

    public static void fromJson(ReportConfig reportConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        reportConfig.funcSwitch = jSONObject.optLong(StringHelper.getString(""));
        // Each list is reset to a new ArrayList before reading, so a second parse replaces old
        // items. A missing array leaves an empty list rather than null.
        reportConfig.stringItems = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringHelper.getString(""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // The cast needs every element to be a string. A number, an object or a JSON null
                // in the array throws ClassCastException and stops the parse partway, leaving
                // later fields unread.
                reportConfig.stringItems.add((String) optJSONArray.opt(i));
            }
        }
        reportConfig.funcRuleItems = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringHelper.getString(""));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                ReportConfig.FuncRuleItem funcRuleItem = new ReportConfig.FuncRuleItem();
                // optJSONObject returns null for a non-object element, and that null reaches
                // parseJson, as in the other two object lists.
                funcRuleItem.parseJson(optJSONArray2.optJSONObject(i2));
                reportConfig.funcRuleItems.add(funcRuleItem);
            }
        }
        reportConfig.byteCount = jSONObject.optLong(StringHelper.getString(""));
        // optDouble returns NaN, not 0, when the key is missing or not numeric.
        reportConfig.sampleRate = jSONObject.optDouble(StringHelper.getString(""));
        reportConfig.hookSpecs = new ArrayList();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(StringHelper.getString(""));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                HookSpec hookSpec = new HookSpec();
                hookSpec.parseJson(optJSONArray3.optJSONObject(i3));
                reportConfig.hookSpecs.add(hookSpec);
            }
        }
        reportConfig.adInfoPayloads = new ArrayList();
        JSONArray optJSONArray4 = jSONObject.optJSONArray(StringHelper.getString(""));
        if (optJSONArray4 != null) {
            for (int i4 = 0; i4 < optJSONArray4.length(); i4++) {
                AdInfoPayload adInfoPayload = new AdInfoPayload();
                adInfoPayload.parseJson(optJSONArray4.optJSONObject(i4));
                reportConfig.adInfoPayloads.add(adInfoPayload);
            }
        }
    }

    public static JSONObject toJson(ReportConfig reportConfig, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        long funcSwitch = reportConfig.funcSwitch;
        if (funcSwitch != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), funcSwitch);
        }
        // Lists are written without an empty check, so an empty list still produces its key.
        JsonUtils.putValue(jSONObject2, StringHelper.getString(""), reportConfig.stringItems);
        JsonUtils.putValue(jSONObject2, StringHelper.getString(""), reportConfig.funcRuleItems);
        long byteCount = reportConfig.byteCount;
        if (byteCount != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), byteCount);
        }
        double sampleRate = reportConfig.sampleRate;
        // Example: a sampleRate of 0.5 is written, while 0.0 is skipped and reads back from a
        // missing key as NaN.
        if (sampleRate != 0.0d) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), sampleRate);
        }
        JsonUtils.putValue(jSONObject2, StringHelper.getString(""), reportConfig.hookSpecs);
        JsonUtils.putValue(jSONObject2, StringHelper.getString(""), reportConfig.adInfoPayloads);
        return jSONObject2;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((ReportConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((ReportConfig) jsonModel, jSONObject);
    }
}
