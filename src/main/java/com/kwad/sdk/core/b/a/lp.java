/*
 * Maps an installed-app record (aj.a_2) to and from a JSONObject. The static a fills every listed
 * field from the object, and the static b writes the fields back, skipping any that hold 0, false,
 * null or an empty string. The two interface methods only cast the generic JsonModel and forward
 * to these. A missing key is read by a as the same default that b leaves out, so a record written
 * by b and read by a comes back unchanged, apart from strings that were null or held the text
 * "null", which come back empty.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.jshandler.aj;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class lp implements JsonConverter {
    /**
     * Overwrites every field it covers, so a key absent from the object resets that field to 0,
     * false or an empty string rather than keeping its old value. A null object returns at once
     * and leaves the record untouched.
     */
    public static void a(aj.a_2 installAppInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 when the key is missing or its value can't be read as a number, which is
        // the same value b leaves out.
        installAppInfo.type = jSONObject.optInt(StringHelper.getString(""));
        installAppInfo.appName = jSONObject.optString(StringHelper.getString(""));
        // optString turns a JSON null into the text "null"; this check maps it, and any real
        // string "null", to "" so callers see a single empty value.
        if (JSONObject.NULL.toString().equals(installAppInfo.appName)) {
            installAppInfo.appName = "";
        }
        installAppInfo.pkgName = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(installAppInfo.pkgName)) {
            installAppInfo.pkgName = "";
        }
        installAppInfo.version = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(installAppInfo.version)) {
            installAppInfo.version = "";
        }
        installAppInfo.versionCode = jSONObject.optInt(StringHelper.getString(""));
        installAppInfo.aaH = jSONObject.optInt(StringHelper.getString(""));
        installAppInfo.md5 = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(installAppInfo.md5)) {
            installAppInfo.md5 = "";
        }
        installAppInfo.url = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(installAppInfo.url)) {
            installAppInfo.url = "";
        }
        installAppInfo.aaI = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(installAppInfo.aaI)) {
            installAppInfo.aaI = "";
        }
        installAppInfo.icon = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(installAppInfo.icon)) {
            installAppInfo.icon = "";
        }
        installAppInfo.qG = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(installAppInfo.qG)) {
            installAppInfo.qG = "";
        }
        installAppInfo.appId = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(installAppInfo.appId)) {
            installAppInfo.appId = "";
        }
        installAppInfo.aaJ = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(installAppInfo.aaJ)) {
            installAppInfo.aaJ = "";
        }
        // optBoolean gives false when the key is missing or not a boolean, matching the value b
        // leaves out.
        installAppInfo.aaK = jSONObject.optBoolean(StringHelper.getString(""));
        installAppInfo.aaL = jSONObject.optBoolean(StringHelper.getString(""));
        installAppInfo.aaM = jSONObject.optBoolean(StringHelper.getString(""));
    }

    /**
     * Writes into the given object and returns it, or into a new one when null. Fields at their
     * default are skipped, not removed, so a key already present in a reused object survives when
     * the field is 0, false or empty. For example, a versionCode of 0 leaves any earlier value
     * under that key in place.
     */
    public static JSONObject b(aj.a_2 installAppInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (installAppInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), installAppInfo.type);
        }
        // A null or empty string is left out; a reads the missing key back as "".
        if (!(installAppInfo.appName == null || installAppInfo.appName.equals(""))) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), installAppInfo.appName);
        }
        if (!(installAppInfo.pkgName == null || installAppInfo.pkgName.equals(""))) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), installAppInfo.pkgName);
        }
        if (!(installAppInfo.version == null || installAppInfo.version.equals(""))) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), installAppInfo.version);
        }
        if (installAppInfo.versionCode != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), installAppInfo.versionCode);
        }
        if (installAppInfo.aaH != 0) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), installAppInfo.aaH);
        }
        if (!(installAppInfo.md5 == null || installAppInfo.md5.equals(""))) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), installAppInfo.md5);
        }
        if (!(installAppInfo.url == null || installAppInfo.url.equals(""))) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), installAppInfo.url);
        }
        if (!(installAppInfo.aaI == null || installAppInfo.aaI.equals(""))) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), installAppInfo.aaI);
        }
        if (!(installAppInfo.icon == null || installAppInfo.icon.equals(""))) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), installAppInfo.icon);
        }
        if (!(installAppInfo.qG == null || installAppInfo.qG.equals(""))) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), installAppInfo.qG);
        }
        if (!(installAppInfo.appId == null || installAppInfo.appId.equals(""))) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), installAppInfo.appId);
        }
        if (!(installAppInfo.aaJ == null || installAppInfo.aaJ.equals(""))) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), installAppInfo.aaJ);
        }
        // Only true is written; a reads a missing key as false, so false survives the round trip
        // without a key.
        if (installAppInfo.aaK) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), installAppInfo.aaK);
        }
        if (installAppInfo.aaL) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), installAppInfo.aaL);
        }
        if (installAppInfo.aaM) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), installAppInfo.aaM);
        }
        return jSONObject;
    }

    /**
     * Casts to aj.a_2, so any other JsonModel type throws ClassCastException here.
     */
    @Override
    public final void a(JsonModel jsonModel, JSONObject jSONObject) {
        a((aj.a_2) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(JsonModel jsonModel, JSONObject jSONObject) {
        return b((aj.a_2) jsonModel, jSONObject);
    }
}
