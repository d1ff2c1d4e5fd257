/*
 * Converts com.kwad.sdk.i.a_2.b, which has one int field aQm and five string fields aQn through
 * aQr, to and from JSON. The static a resets every field from the object, with absent keys giving
 * 0 or "", and returns early on a null object. The static b writes only non-zero and non-empty
 * fields into the given or a new object and returns it. The interface methods cast the generic
 * model and call these.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class jm implements JsonConverter {
    public static void a(com.kwad.sdk.i.a_2.b config, JSONObject json) {
        // With a null object no field is touched, so earlier values stay; an empty object resets
        // them all.
        if (json == null) {
            return;
        }
        config.aQm = json.optInt(StringHelper.getString(""));
        config.aQn = json.optString(StringHelper.getString(""));
        // Each string field maps the "null" text that optString produces for a JSON null to "", so
        // none of the five holds "null" after a read.
        if (JSONObject.NULL.toString().equals(config.aQn)) {
            config.aQn = "";
        }
        config.aQo = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(config.aQo)) {
            config.aQo = "";
        }
        config.aQp = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(config.aQp)) {
            config.aQp = "";
        }
        config.aQq = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(config.aQq)) {
            config.aQq = "";
        }
        config.aQr = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(config.aQr)) {
            config.aQr = "";
        }
    }

    public static JSONObject b(com.kwad.sdk.i.a_2.b config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int enabled = config.aQm;
        // Zero is skipped here and reads back as 0, so leaving it out loses nothing in a round
        // trip.
        if (enabled != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), config.aQm);
        }
        String sdkClassName = config.aQn;
        if (sdkClassName != null && !sdkClassName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), config.aQn);
        }
        String probeClassName = config.aQo;
        if (probeClassName != null && !probeClassName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), config.aQo);
        }
        String instanceMethodName = config.aQp;
        if (instanceMethodName != null && !instanceMethodName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), config.aQp);
        }
        String versionMethodName = config.aQq;
        if (versionMethodName != null && !versionMethodName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), config.aQq);
        }
        String appIdMethodName = config.aQr;
        if (appIdMethodName != null && !appIdMethodName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringHelper.getString(""), config.aQr);
        }
        return json;
    }

    @Override
    public final void a(JsonModel model, JSONObject json) {
        a((com.kwad.sdk.i.a_2.b) model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((com.kwad.sdk.i.a_2.b) model, json);
    }
}
