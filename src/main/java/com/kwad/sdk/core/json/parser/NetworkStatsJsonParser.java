/*
 * Serializes one network request record to and from a JSONObject: timing phases, byte counts,
 * network and status types, IP, trace id, retry count and cache or reuse markers. fromJson
 * overwrites every field from the object, using 0 for absent numbers and an empty string for
 * absent or null text. toJson writes each field only when it is non-zero or a non-empty string.
 * Because the omitted values are exactly what fromJson yields for absent keys, a record survives a
 * write and read unchanged. The two JsonModel overrides cast and delegate so the class can be used
 * through JsonConverter.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.network.NetworkRecord;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class NetworkStatsJsonParser implements JsonConverter {
    /**
     * A null object returns at once and leaves the record untouched. A partly filled object still
     * resets every absent field to its default rather than keeping the earlier value.
     */
    public static void fromJson(NetworkRecord networkRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The key passed to each opt getter here must match the key used for the same field in
        // toJson. Otherwise a value is written under one name and read back as 0 from another.
        networkRecord.startTime = jSONObject.optLong(StringHelper.getString(""));
        networkRecord.endTime = jSONObject.optLong(StringHelper.getString(""));
        networkRecord.totalTime = jSONObject.optLong(StringHelper.getString(""));
        // netType, statusType, errorType, result, retryCount, protocolType, isCache and isReused
        // are int fields read with optInt. All the other numbers are long fields read with
        // optLong.
        networkRecord.netType = jSONObject.optInt(StringHelper.getString(""));
        networkRecord.sentBytes = jSONObject.optLong(StringHelper.getString(""));
        networkRecord.receivedBytes = jSONObject.optLong(StringHelper.getString(""));
        networkRecord.dnsTime = jSONObject.optLong(StringHelper.getString(""));
        networkRecord.connectTime = jSONObject.optLong(StringHelper.getString(""));
        networkRecord.sslTime = jSONObject.optLong(StringHelper.getString(""));
        networkRecord.sendTime = jSONObject.optLong(StringHelper.getString(""));
        networkRecord.waitTime = jSONObject.optLong(StringHelper.getString(""));
        networkRecord.receiveTime = jSONObject.optLong(StringHelper.getString(""));
        networkRecord.firstByteTime = jSONObject.optLong(StringHelper.getString(""));
        networkRecord.lookupTime = jSONObject.optLong(StringHelper.getString(""));
        networkRecord.requestTime = jSONObject.optLong(StringHelper.getString(""));
        networkRecord.responseTime = jSONObject.optLong(StringHelper.getString(""));
        networkRecord.totalSize = jSONObject.optLong(StringHelper.getString(""));
        networkRecord.statusType = jSONObject.optInt(StringHelper.getString(""));
        networkRecord.ip = jSONObject.optString(StringHelper.getString(""));
        // optString turns a JSON null into the text "null", so ip and traceId are reset to "" in
        // that case and later skipped by toJson.
        if (JSONObject.NULL.toString().equals(networkRecord.ip)) {
            networkRecord.ip = "";
        }
        networkRecord.errorType = jSONObject.optInt(StringHelper.getString(""));
        networkRecord.result = jSONObject.optInt(StringHelper.getString(""));
        networkRecord.responseSize = jSONObject.optLong(StringHelper.getString(""));
        networkRecord.traceId = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(networkRecord.traceId)) {
            networkRecord.traceId = "";
        }
        networkRecord.retryCount = jSONObject.optInt(StringHelper.getString(""));
        networkRecord.protocolType = jSONObject.optInt(StringHelper.getString(""));
        // isCache and isReused are ints, not booleans, so any non-zero value is kept as read and
        // written back as the same number.
        networkRecord.isCache = jSONObject.optInt(StringHelper.getString(""));
        networkRecord.isReused = jSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject toJson(NetworkRecord networkRecord, JSONObject jSONObject) {
        // Keys are added to the caller's object, and keys already there stay unless a field
        // overwrites them; a null argument gets a fresh object.
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // Only zero is skipped, so negative values are still emitted. For example, startTime 0 is
        // omitted and reads back as 0, while retryCount 2 is written and reads back as 2.
        if (networkRecord.startTime != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.startTime);
        }
        if (networkRecord.endTime != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.endTime);
        }
        if (networkRecord.totalTime != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.totalTime);
        }
        if (networkRecord.netType != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.netType);
        }
        if (networkRecord.sentBytes != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.sentBytes);
        }
        if (networkRecord.receivedBytes != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.receivedBytes);
        }
        if (networkRecord.dnsTime != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.dnsTime);
        }
        if (networkRecord.connectTime != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.connectTime);
        }
        if (networkRecord.sslTime != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.sslTime);
        }
        if (networkRecord.sendTime != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.sendTime);
        }
        if (networkRecord.waitTime != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.waitTime);
        }
        if (networkRecord.receiveTime != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.receiveTime);
        }
        if (networkRecord.firstByteTime != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.firstByteTime);
        }
        if (networkRecord.lookupTime != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.lookupTime);
        }
        if (networkRecord.requestTime != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.requestTime);
        }
        if (networkRecord.responseTime != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.responseTime);
        }
        if (networkRecord.totalSize != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.totalSize);
        }
        if (networkRecord.statusType != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.statusType);
        }
        // A null ip and an empty ip are both left out. fromJson returns "" for the missing key, so
        // a null ip reads back as "" rather than null.
        if (networkRecord.ip != null && !networkRecord.ip.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.ip);
        }
        if (networkRecord.errorType != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.errorType);
        }
        if (networkRecord.result != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.result);
        }
        if (networkRecord.responseSize != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.responseSize);
        }
        if (networkRecord.traceId != null && !networkRecord.traceId.equals("")) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.traceId);
        }
        if (networkRecord.retryCount != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.retryCount);
        }
        if (networkRecord.protocolType != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.protocolType);
        }
        if (networkRecord.isCache != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.isCache);
        }
        if (networkRecord.isReused != 0) {
            JsonUtils.putValue(jSONObject2, StringHelper.getString(""), networkRecord.isReused);
        }
        // Returns the object that was filled, whether it was passed in or newly created.
        return jSONObject2;
    }

    /**
     * The cast throws ClassCastException for a model that is not a NetworkRecord.
     */
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((NetworkRecord) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((NetworkRecord) jsonModel, jSONObject);
    }
}
