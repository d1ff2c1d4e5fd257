/*
 * Converts a NetworkInfo2 (URL, host, HTTP status, error message and error code) to and from a
 * JSONObject. On read, strings that hold JSON null become empty and missing ints become 0. toJson
 * leaves out empty strings and zero codes, so the same defaults come back on the next read. The
 * JsonModel overrides cast and forward to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.network.NetworkInfo2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class NetworkInfoJsonParser implements JsonConverter {
    /**
     * Does nothing when the object is null. Otherwise every field is overwritten, and a missing
     * key gives "" or 0.
     */
    public static void fromJson(NetworkInfo2 networkInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        networkInfo.url = jSONObject.optString(StringHelper.getString(""));
        // optString yields the text "null" for a JSON null, so url, host and errorMsg are each
        // reset to "" in that case.
        if (JSONObject.NULL.toString().equals(networkInfo.url)) {
            networkInfo.url = "";
        }
        networkInfo.host = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(networkInfo.host)) {
            networkInfo.host = "";
        }
        networkInfo.httpCode = jSONObject.optInt(StringHelper.getString(""));
        networkInfo.errorMsg = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(networkInfo.errorMsg)) {
            networkInfo.errorMsg = "";
        }
        networkInfo.errorCode = jSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject toJson(NetworkInfo2 networkInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        if (networkInfo.url != null && !networkInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkInfo.url);
        }
        if (networkInfo.host != null && !networkInfo.host.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkInfo.host);
        }
        // The test is != 0, so a negative code such as -1 is still written. Only 0 is dropped, and
        // it reads back as 0.
        if (networkInfo.httpCode != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkInfo.httpCode);
        }
        if (networkInfo.errorMsg != null && !networkInfo.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkInfo.errorMsg);
        }
        if (networkInfo.errorCode != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkInfo.errorCode);
        }
        return jSONObject2;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException if given a model of another type.
        fromJson((NetworkInfo2) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((NetworkInfo2) jsonModel, jSONObject);
    }
}
