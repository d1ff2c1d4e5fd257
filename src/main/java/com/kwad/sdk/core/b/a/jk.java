/*
 * Converts SDKInitMsg, which holds two long times, six ints and an error string, to and from JSON.
 * Reading overwrites all nine fields, using 0 or "" for absent keys, except initStatus, whose
 * fallback is parsed from a helper string. Writing leaves out zero and empty values, except
 * initStatus, which is always written.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class jk implements JsonConverter {
    public static void a(SDKInitMsg msg, JSONObject json) {
        if (json == null) {
            return;
        }
        // The two time fields use optLong, so values beyond int range survive the read; a missing
        // key gives 0.
        msg.launchIntervalTime = json.optLong(StringHelper.getString(""));
        msg.totalDurationTime = json.optLong(StringHelper.getString(""));
        // The fallback is built on every call by parsing the helper string with Integer's String
        // constructor, and it is used when the key is absent or not numeric.
        msg.initStatus = json.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")));
        msg.errorReason = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(msg.errorReason)) {
            msg.errorReason = "";
        }
        msg.initCount = json.optInt(StringHelper.getString(""));
        msg.initProcess = json.optInt(StringHelper.getString(""));
        msg.initThread = json.optInt(StringHelper.getString(""));
        msg.intDynamicSDK = json.optInt(StringHelper.getString(""));
        msg.intBuildNumber = json.optInt(StringHelper.getString(""));
    }

    public static JSONObject b(SDKInitMsg msg, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long launchIntervalTime = msg.launchIntervalTime;
        if (launchIntervalTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), msg.launchIntervalTime);
        }
        long totalDurationTime = msg.totalDurationTime;
        if (totalDurationTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), msg.totalDurationTime);
        }
        // initStatus is put even when zero, so a written object always carries it and a later read
        // never falls back to the parsed default.
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), msg.initStatus);
        String errorReason = msg.errorReason;
        if (errorReason != null && !errorReason.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), msg.errorReason);
        }
        int initCount = msg.initCount;
        // A zero initCount, like the ints after it, is omitted; reading the missing key returns 0,
        // so the value survives the round trip.
        if (initCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), msg.initCount);
        }
        int initProcess = msg.initProcess;
        if (initProcess != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), msg.initProcess);
        }
        int initThread = msg.initThread;
        if (initThread != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), msg.initThread);
        }
        int intDynamicSDK = msg.intDynamicSDK;
        if (intDynamicSDK != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), msg.intDynamicSDK);
        }
        int intBuildNumber = msg.intBuildNumber;
        if (intBuildNumber != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), msg.intBuildNumber);
        }
        return json;
    }

    @Override
    public final void a(JsonModel model, JSONObject json) {
        a((SDKInitMsg) model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((SDKInitMsg) model, json);
    }
}
