/*
 * Copies a webview a_2 model to and from a JSONObject, including a nested d model handled through
 * its own parseJson and putModel. Some fields are read with fallbacks parsed from StringHelper
 * strings, and b writes those fields unconditionally. The other fields are skipped at zero, false
 * or empty, so the reader restores them from its plain zero defaults.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class e implements JsonConverter {

    @Override
    public final void a(JsonModel model, JSONObject json) {
        a((com.kwad.sdk.core.webview.d.b.a_2)model, json);
    }

    @Override
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((com.kwad.sdk.core.webview.d.b.a_2)model, json);
    }

    public static void a(com.kwad.sdk.core.webview.d.b.a_2 info, JSONObject json) {
        if (json == null)
            return;
        info.abb = json.optBoolean(StringHelper.getString(""));
        info.abd = json.optInt(StringHelper.getString(""));
        info.kr = json.optInt(StringHelper.getString(""));
        // The fallback is parsed from a StringHelper string. The Integer constructor throws
        // NumberFormatException if that string is not a decimal integer, and the Long fallback for
        // creativeId below behaves the same way.
        info.aLj = json.optInt(StringHelper.getString(""), (new Integer(StringHelper.getString(""))).intValue());
        // A fresh d replaces abe on every read, and parseJson receives null when the key is absent
        // or is not an object.
        info.abe = new com.kwad.sdk.core.webview.d.b.d();
        info.abe.parseJson(json.optJSONObject(StringHelper.getString("")));
        // The Boolean constructor yields true only for the text "true", ignoring case, so any
        // other string gives a false fallback without throwing.
        info.MI = json.optBoolean(StringHelper.getString(""), (new Boolean(StringHelper.getString(""))).booleanValue());
        info.creativeId = json.optLong(StringHelper.getString(""), (new Long(StringHelper.getString(""))).longValue());
        info.MW = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(info.MW))
            info.MW = "";
        info.aLk = json.optInt(StringHelper.getString(""));
        info.adStyle = json.optInt(StringHelper.getString(""), (new Integer(StringHelper.getString(""))).intValue());
        info.aLl = json.optBoolean(StringHelper.getString(""));
        info.aLm = json.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject b(com.kwad.sdk.core.webview.d.b.a_2 info, JSONObject json) {
        JSONObject result = json;
        if (json == null)
            result = new JSONObject();
        if (info.abb)
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.abb);
        if (info.abd != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.abd);
        if (info.kr != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.kr);
        // This is written even when zero, because the reader falls back to a parsed default rather
        // than 0, and skipping it would let a stored 0 come back as that default. MI, creativeId
        // and adStyle are written unconditionally for the same reason.
        com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.aLj);
        com.kwad.sdk.utils.JsonUtils.putModel(result, StringHelper.getString(""), info.abe);
        com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.MI);
        com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.creativeId);
        if (info.MW != null && !info.MW.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.MW);
        if (info.aLk != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.aLk);
        com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.adStyle);
        if (info.aLl)
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.aLl);
        if (info.aLm)
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringHelper.getString(""), info.aLm);
        return result;
    }
}
