/*
 * Carries JsRequest.RequestData, three strings (url, method and params), between a JSONObject and
 * its fields. fromJson reads each with optString and clears the JSON null text to an empty string.
 * toJson writes only non-empty values, so a cleared field stays absent in the output. The
 * JsonConverter overrides cast to RequestData and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.request.JsRequest;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * @see com.kwad.sdk.core.webview.request.JsRequest.RequestData
 */
public final class JsRequestParser implements JsonConverter {

    public static void fromJson(JsRequest.RequestData requestData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing key gives an empty string. A null object returns before any field is touched.
        requestData.url = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(requestData.url)) {
            requestData.url = "";
        }
        requestData.method = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(requestData.method)) {
            requestData.method = "";
        }
        // params is kept as a single string; it is not parsed as nested JSON here.
        requestData.params = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(requestData.params)) {
            requestData.params = "";
        }
    }

    public static JSONObject toJson(JsRequest.RequestData requestData, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        String url = requestData.url;
        // Example: a url of "" or null writes nothing, and reading that output gives "" again.
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), requestData.url);
        }
        String method = requestData.method;
        if (method != null && !method.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), requestData.method);
        }
        String params = requestData.params;
        if (params != null && !params.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), requestData.params);
        }
        return jSONObject2;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((JsRequest.RequestData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((JsRequest.RequestData) jsonModel, jSONObject);
    }
}
