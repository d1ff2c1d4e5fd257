/*
 * Converts the a_3 type to and from JSON, covering string, int and boolean fields. The static a
 * overwrites each field from the source object, the static b writes each field whose value differs
 * from what a missing key would read as, and the interface overrides cast a JsonModel and
 * delegate. Keys come from StringHelper.getString on each call. Because a missing key reads as 0,
 * an empty string or false, leaving such values out on write keeps a round trip unchanged.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

// Reads and writes ad log detail fields from and to JSON.
public final class ch implements JsonConverter {
    public static void a(com.kwad.sdk.core.adlog.a_2.a_3 adLogDetail, JSONObject jSONObject) {
        // A null source returns before any field is touched, so the object keeps its prior values.
        if (jSONObject == null) {
            return;
        }
        adLogDetail.auc = jSONObject.optInt(StringHelper.getString(""));
        adLogDetail.templateId = jSONObject.optString(StringHelper.getString(""));
        // Each string field is normalized the same way: optString renders a JSON null as the text
        // "null", which is stored as an empty string; a real string "null" is cleared too.
        if (JSONObject.NULL.toString().equals(adLogDetail.templateId)) {
            adLogDetail.templateId = "";
        }
        adLogDetail.aud = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adLogDetail.aud)) {
            adLogDetail.aud = "";
        }
        adLogDetail.aue = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adLogDetail.aue)) {
            adLogDetail.aue = "";
        }
        adLogDetail.aug = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adLogDetail.aug)) {
            adLogDetail.aug = "";
        }
        // auh is the only field here read with an explicit fallback, parsed from a string each
        // call; if that string does not parse, NumberFormatException ends the read with aui
        // through aur left unset.
        adLogDetail.auh = jSONObject.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        adLogDetail.aui = jSONObject.optInt(StringHelper.getString(""));
        adLogDetail.auj = jSONObject.optInt(StringHelper.getString(""));
        adLogDetail.auk = jSONObject.optInt(StringHelper.getString(""));
        adLogDetail.aul = jSONObject.optInt(StringHelper.getString(""));
        // A missing or non-boolean value reads as false.
        adLogDetail.aum = jSONObject.optBoolean(StringHelper.getString(""));
        adLogDetail.aun = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(adLogDetail.aun)) {
            adLogDetail.aun = "";
        }
        adLogDetail.aup = jSONObject.optInt(StringHelper.getString(""));
        adLogDetail.auq = jSONObject.optInt(StringHelper.getString(""));
        adLogDetail.aur = jSONObject.optInt(StringHelper.getString(""));
    }

    public static JSONObject b(com.kwad.sdk.core.adlog.a_2.a_3 adLogDetail, JSONObject jSONObject) {
        // A null target gets a fresh object; a non-null target is used as is and returned, keeping
        // its earlier keys.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = adLogDetail.auc;
        if (i != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), i);
        }
        String templateId = adLogDetail.templateId;
        if (templateId != null && !templateId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogDetail.templateId);
        }
        String str2 = adLogDetail.aud;
        if (str2 != null && !str2.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogDetail.aud);
        }
        String str3 = adLogDetail.aue;
        if (str3 != null && !str3.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogDetail.aue);
        }
        String str4 = adLogDetail.aug;
        if (str4 != null && !str4.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogDetail.aug);
        }
        // auh is written even when zero because the reader substitutes its fallback, which need
        // not be 0, for a missing key; writing 0 explicitly keeps it 0 on read.
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogDetail.auh);
        int i2 = adLogDetail.aui;
        if (i2 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), i2);
        }
        int i3 = adLogDetail.auj;
        if (i3 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), i3);
        }
        int i4 = adLogDetail.auk;
        if (i4 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), i4);
        }
        int i5 = adLogDetail.aul;
        if (i5 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), i5);
        }
        // aum is written only when true, since false is what the reader gives for a missing key.
        if (adLogDetail.aum) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogDetail.aum);
        }
        String str5 = adLogDetail.aun;
        // For example, with aun null or empty and aup 3, this block writes nothing and the next
        // one writes the aup key, so these two fields yield one key.
        if (str5 != null && !str5.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), adLogDetail.aun);
        }
        int i6 = adLogDetail.aup;
        if (i6 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), i6);
        }
        int i7 = adLogDetail.auq;
        if (i7 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), i7);
        }
        int i8 = adLogDetail.aur;
        if (i8 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), i8);
        }
        return jSONObject;
    }

    @Override
    public final void a(JsonModel jsonModel, JSONObject jSONObject) {
        a((com.kwad.sdk.core.adlog.a_2.a_3) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(JsonModel jsonModel, JSONObject jSONObject) {
        return b((com.kwad.sdk.core.adlog.a_2.a_3) jsonModel, jSONObject);
    }
}
