/*
 * Fills an HttpDnsInfo from a JSON object and writes it back, through three lists of IpInfo
 * entries: recommendList, backUpList and otherList. loadFromJson builds each list from one JSON
 * array and lets each IpInfo parse its own element, while saveToJson hands all three lists to
 * JsonUtils.putValue. The instance methods parseJson and toJson only cast the JsonModel and
 * forward to the static pair, so a model of another type fails with ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class HttpDnsInfoJsonParser implements JsonConverter {
    public static void loadFromJson(HttpDnsInfo httpDnsInfo, JSONObject jSONObject) {
        // A null object leaves the model untouched, so the lists keep what they held; a non-null
        // object replaces all three lists, even when an array is missing.
        if (jSONObject == null) {
            return;
        }
        httpDnsInfo.recommendList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringHelper.getString(""));
        // i serves only as the index of the third loop below; the first two loops use their own
        // counters.
        int i = 0;
        // optJSONArray returns null when the key is absent or its value is not an array, so the
        // list is left empty rather than null.
        if (optJSONArray != null) {
            for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                ((JsonParsable) ipInfo).parseJson(optJSONArray.optJSONObject(i2));
                httpDnsInfo.recommendList.add(ipInfo);
            }
        }
        httpDnsInfo.backUpList = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringHelper.getString(""));
        if (optJSONArray2 != null) {
            for (int i3 = 0; i3 < optJSONArray2.length(); i3++) {
                HttpDnsInfo.IpInfo ipInfo2 = new HttpDnsInfo.IpInfo();
                ((JsonParsable) ipInfo2).parseJson(optJSONArray2.optJSONObject(i3));
                httpDnsInfo.backUpList.add(ipInfo2);
            }
        }
        httpDnsInfo.otherList = new ArrayList();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(StringHelper.getString(""));
        if (optJSONArray3 != null) {
            while (i < optJSONArray3.length()) {
                HttpDnsInfo.IpInfo ipInfo3 = new HttpDnsInfo.IpInfo();
                ((JsonParsable) ipInfo3).parseJson(optJSONArray3.optJSONObject(i));
                httpDnsInfo.otherList.add(ipInfo3);
                i++;
            }
        }
    }

    public static JSONObject saveToJson(HttpDnsInfo httpDnsInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The three lists are written with no null or empty check, unlike the scalar fields in the
        // other converters here.
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), httpDnsInfo.recommendList);
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), httpDnsInfo.backUpList);
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), httpDnsInfo.otherList);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        loadFromJson((HttpDnsInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return saveToJson((HttpDnsInfo) model, jSONObject);
    }
}
