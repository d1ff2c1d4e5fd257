/*
 * Maps a webview a_2.a_3 model, which holds 22 string fields, 9 int fields and the boolean aLf, to
 * and from a JSONObject. The static a reads the fields one after another and the static b writes
 * them in the same order, each only when it is not at its default: a non-zero int, a string that
 * is neither null nor empty, or a true aLf. Because optInt, optString and optBoolean give 0, empty
 * and false for a missing key, a value skipped on write comes back unchanged on read, except a
 * null string, which returns as empty. The two overrides cast a JsonModel and forward to the
 * static methods.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Holds no state, so one instance can serve any number of conversions.
 */
public final class fj implements JsonConverter {
    /**
     * Copies every key into the model with no checks between fields; a null object returns at
     * once, and a null appInfo fails on the first assignment with a NullPointerException.
     */
    public static void a(com.kwad.sdk.core.webview.d.a_2.a_3 appInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString turns any value into text, so a number 3 stored under this key gives the
        // string 3 and a JSON null gives null as text.
        appInfo.aap = jsonObject.optString(StringHelper.getString(""));
        // a JSON null read as text is stored as an empty string
        if (JSONObject.NULL.toString().equals(appInfo.aap)) {
            appInfo.aap = "";
        }
        // optInt gives 0 for a missing key, a JSON null or text that is not a number, and
        // truncates a fraction, so 2.5 becomes 2.
        appInfo.aaq = jsonObject.optInt(StringHelper.getString(""));
        appInfo.aES = jsonObject.optString(StringHelper.getString(""));
        // The comparison is on text, so a real string whose content is null is also emptied.
        if (JSONObject.NULL.toString().equals(appInfo.aES)) {
            appInfo.aES = "";
        }
        appInfo.aar = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appInfo.aar)) {
            appInfo.aar = "";
        }
        appInfo.aas = jsonObject.optInt(StringHelper.getString(""));
        appInfo.sdkType = jsonObject.optInt(StringHelper.getString(""));
        appInfo.appVersion = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appInfo.appVersion)) {
            appInfo.appVersion = "";
        }
        appInfo.appName = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appInfo.appName)) {
            appInfo.appName = "";
        }
        // appId, like the other strings, is read with optString's empty default, so a key that is
        // absent and one holding JSON null both end as an empty string.
        appInfo.appId = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appInfo.appId)) {
            appInfo.appId = "";
        }
        appInfo.aLd = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appInfo.aLd)) {
            appInfo.aLd = "";
        }
        appInfo.aFK = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appInfo.aFK)) {
            appInfo.aFK = "";
        }
        appInfo.aFJ = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appInfo.aFJ)) {
            appInfo.aFJ = "";
        }
        appInfo.aat = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appInfo.aat)) {
            appInfo.aat = "";
        }
        appInfo.aau = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appInfo.aau)) {
            appInfo.aau = "";
        }
        appInfo.model = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appInfo.model)) {
            appInfo.model = "";
        }
        appInfo.aav = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appInfo.aav)) {
            appInfo.aav = "";
        }
        // aaw and aay sit between string fields; the mix of types follows the order b writes them
        // in, not a grouping by type.
        appInfo.aaw = jsonObject.optInt(StringHelper.getString(""));
        appInfo.aax = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appInfo.aax)) {
            appInfo.aax = "";
        }
        appInfo.aay = jsonObject.optInt(StringHelper.getString(""));
        appInfo.aaz = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appInfo.aaz)) {
            appInfo.aaz = "";
        }
        appInfo.aaA = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appInfo.aaA)) {
            appInfo.aaA = "";
        }
        appInfo.aLe = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appInfo.aLe)) {
            appInfo.aLe = "";
        }
        // optBoolean gives false for a missing key or a value it cannot read as a boolean, and
        // also accepts the strings true and false in any letter case.
        appInfo.aLf = jsonObject.optBoolean(StringHelper.getString(""));
        appInfo.aaB = jsonObject.optInt(StringHelper.getString(""));
        appInfo.aaC = jsonObject.optInt(StringHelper.getString(""));
        appInfo.azm = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appInfo.azm)) {
            appInfo.azm = "";
        }
        appInfo.azn = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appInfo.azn)) {
            appInfo.azn = "";
        }
        appInfo.aFE = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appInfo.aFE)) {
            appInfo.aFE = "";
        }
        appInfo.aFW = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appInfo.aFW)) {
            appInfo.aFW = "";
        }
        // A key that is absent resets an earlier value of aaD or aaE to 0 rather than keeping it,
        // so a partial object clears fields it does not name.
        appInfo.aaD = jsonObject.optInt(StringHelper.getString(""));
        appInfo.aaE = jsonObject.optInt(StringHelper.getString(""));
        // aLg is the last field read; it matches the last field written by b.
        appInfo.aLg = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(appInfo.aLg)) {
            appInfo.aLg = "";
        }
    }

    /**
     * Writes into the given object and returns that same instance, creating a new one only when
     * given null.
     */
    public static JSONObject b(com.kwad.sdk.core.webview.d.a_2.a_3 appInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String sdkVersion = appInfo.aap;
        // A null aap and an empty one are both skipped, so after a round trip a null field comes
        // back as an empty string.
        if (sdkVersion != null && !sdkVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), appInfo.aap);
        }
        int sdkVersionCode = appInfo.aaq;
        // Only 0 is skipped: a negative aaq such as -1 is still written.
        if (sdkVersionCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), sdkVersionCode);
        }
        String sdkApiVersion = appInfo.aES;
        if (sdkApiVersion != null && !sdkApiVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), appInfo.aES);
        }
        String apiVersion = appInfo.aar;
        if (apiVersion != null && !apiVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), appInfo.aar);
        }
        int apiVersionCode = appInfo.aas;
        if (apiVersionCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), apiVersionCode);
        }
        int sdkType = appInfo.sdkType;
        if (sdkType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), sdkType);
        }
        String appVersion = appInfo.appVersion;
        // A string of only spaces is not empty, so appVersion set to a single space is written and
        // read back as that space.
        if (appVersion != null && !appVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), appInfo.appVersion);
        }
        String appName = appInfo.appName;
        if (appName != null && !appName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), appInfo.appName);
        }
        String appId = appInfo.appId;
        if (appId != null && !appId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), appInfo.appId);
        }
        String globalId = appInfo.aLd;
        if (globalId != null && !globalId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), appInfo.aLd);
        }
        String deviceId = appInfo.aFK;
        if (deviceId != null && !deviceId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), appInfo.aFK);
        }
        String userAgent = appInfo.aFJ;
        if (userAgent != null && !userAgent.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), appInfo.aFJ);
        }
        String networkType = appInfo.aat;
        if (networkType != null && !networkType.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), appInfo.aat);
        }
        String manufacturer = appInfo.aau;
        if (manufacturer != null && !manufacturer.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), appInfo.aau);
        }
        String model = appInfo.model;
        if (model != null && !model.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), appInfo.model);
        }
        String osVersion = appInfo.aav;
        if (osVersion != null && !osVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), appInfo.aav);
        }
        int osApi = appInfo.aaw;
        if (osApi != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), osApi);
        }
        String language = appInfo.aax;
        if (language != null && !language.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), appInfo.aax);
        }
        int screenWidth = appInfo.aay;
        // For aay, 1080 is written and 0 is left out; reading the result back sets aay to 1080 in
        // the first case and to 0 in the second.
        if (screenWidth != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), screenWidth);
        }
        String locale = appInfo.aaz;
        if (locale != null && !locale.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), appInfo.aaz);
        }
        String uuid = appInfo.aaA;
        if (uuid != null && !uuid.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), appInfo.aaA);
        }
        String oaid = appInfo.aLe;
        if (oaid != null && !oaid.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), appInfo.aLe);
        }
        // aLf is written only when true; false is left out and a read of the missing key yields
        // false again.
        boolean debugEnabled = appInfo.aLf;
        if (debugEnabled) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), debugEnabled);
        }
        // aaB and aaC follow aLf here as in a, so the write order mirrors the read order field for
        // field.
        int screenHeight = appInfo.aaB;
        if (screenHeight != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), screenHeight);
        }
        int statusBarHeight = appInfo.aaC;
        if (statusBarHeight != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), statusBarHeight);
        }
        String hostVersion = appInfo.azm;
        if (hostVersion != null && !hostVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), appInfo.azm);
        }
        String hostName = appInfo.azn;
        if (hostName != null && !hostName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), appInfo.azn);
        }
        String channel = appInfo.aFE;
        if (channel != null && !channel.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), appInfo.aFE);
        }
        String sessionId = appInfo.aFW;
        if (sessionId != null && !sessionId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), appInfo.aFW);
        }
        int titleBarHeight = appInfo.aaD;
        if (titleBarHeight != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), titleBarHeight);
        }
        int navigationBarHeight = appInfo.aaE;
        if (navigationBarHeight != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), navigationBarHeight);
        }
        // aLg is checked last; an object with every field at its default is returned with no keys
        // added.
        String extraInfo = appInfo.aLg;
        if (extraInfo != null && !extraInfo.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), appInfo.aLg);
        }
        return jsonObject;
    }

    /**
     * Casts to a_3 before forwarding, so a JsonModel of any other type throws ClassCastException.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void a(JsonModel jsonModel, JSONObject jsonObject) {
        a((com.kwad.sdk.core.webview.d.a_2.a_3) jsonModel, jsonObject);
    }

    /**
     * Casts and forwards like the override above and returns what the static b returns.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject b(JsonModel jsonModel, JSONObject jsonObject) {
        return b((com.kwad.sdk.core.webview.d.a_2.a_3) jsonModel, jsonObject);
    }
}
