/*
 * Converts an HttpDnsInfo.IpInfo's ip string and weight to and from a JSONObject, using keys from
 * StringHelper.getString. toJson omits an empty ip and a zero weight, which fromJson reads back as
 * the same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class IpInfoParser implements JsonConverter {
    public static void fromJson(HttpDnsInfo.IpInfo ipInfo, JSONObject jsonObject) {
        if(jsonObject == null) {
            return;
        }
        // A missing ip key gives "". A JSON null gives its text, which the next check clears to
        // "", so ip is never null after this call.
        ipInfo.ip = jsonObject.optString(StringHelper.getString("Bnc="));
        if(JSONObject.NULL.toString().equals(ipInfo.ip)) {
            ipInfo.ip = "";
        }
        ipInfo.weight = jsonObject.optInt(StringHelper.getString("GGJZYFAb"));
    }

    public static JSONObject toJson(HttpDnsInfo.IpInfo ipInfo, JSONObject jsonObject) {
        if(jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if(ipInfo.ip != null && !ipInfo.ip.equals("")) {
            JsonUtils.putValue(jsonObject, StringHelper.getString("Bnc="), ipInfo.ip);
        }
        // A weight of 0 is left out, so it cannot be told apart from a missing key.
        if(ipInfo.weight != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString("GGJZYFAb"), ipInfo.weight);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((HttpDnsInfo.IpInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJsonObject(JsonModel model, JSONObject jsonObject) {
        return toJson((HttpDnsInfo.IpInfo) model, jsonObject);
    }
}
