/*
 * Serializes a JavaBackTraceElement's declaring class and three boolean flags to a JSONObject and
 * reads them back, with keys supplied by StringHelper.getString. Only true flags and a non-empty
 * class string are written, and fromJson reads absent keys as false and "", so a round trip
 * returns the same values. The JsonConverter overrides cast the model and delegate to the static
 * pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.message.JavaBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class JavaBackTraceElementParser implements JsonConverter {
    public static void fromJson(JavaBackTraceElement javaBackTraceElement, JSONObject jsonObject) {
        if(jsonObject == null) {
            return;
        }
        javaBackTraceElement.mDeclaringClass = jsonObject.optString(StringHelper.getString(""));
        if(JSONObject.NULL.toString().equals(javaBackTraceElement.mDeclaringClass)) {
            javaBackTraceElement.mDeclaringClass = "";
        }
        // optBoolean also accepts the strings "true" and "false" in any case, and yields false for
        // anything else or for a missing key.
        javaBackTraceElement.mIsTitle = jsonObject.optBoolean(StringHelper.getString(""));
        javaBackTraceElement.mIsCausedBy = jsonObject.optBoolean(StringHelper.getString(""));
        javaBackTraceElement.mIsNative = jsonObject.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject toJson(JavaBackTraceElement javaBackTraceElement, JSONObject jsonObject) {
        if(jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if(javaBackTraceElement.mDeclaringClass != null && !javaBackTraceElement.mDeclaringClass.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), javaBackTraceElement.mDeclaringClass);
        }
        // A false flag is never written, so readers see a missing key where the value was false.
        if(javaBackTraceElement.mIsTitle) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), javaBackTraceElement.mIsTitle);
        }
        if(javaBackTraceElement.mIsCausedBy) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), javaBackTraceElement.mIsCausedBy);
        }
        if(javaBackTraceElement.mIsNative) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), javaBackTraceElement.mIsNative);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((JavaBackTraceElement) model, jsonObject);
    }

    @Override
    public final JSONObject toJsonObject(JsonModel model, JSONObject jsonObject) {
        return toJson((JavaBackTraceElement) model, jsonObject);
    }
}
