/*
 * Maps a commercial g.b model with two int fields, status and Qu, and three string fields to and
 * from a JSONObject. The static a reads every key into the model and the static b writes the
 * fields back, leaving out zeros and empty or null strings; the overrides cast a JsonModel and
 * forward to them.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class fk implements JsonConverter {
    /**
     * A null object returns at once; otherwise each field is overwritten, and a missing key sets
     * status and Qu to 0 and the strings to empty.
     */
    public static void a(com.kwad.sdk.commercial.g.b reportEvent, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt also accepts numbers held as text or as doubles, so 7.9 becomes 7 and a value it
        // cannot convert becomes 0.
        reportEvent.status = jsonObject.optInt(StringHelper.getString(""));
        reportEvent.Qu = jsonObject.optInt(StringHelper.getString(""));
        reportEvent.url = jsonObject.optString(StringHelper.getString(""));
        // a JSON null read as text is stored as an empty string
        if (JSONObject.NULL.toString().equals(reportEvent.url)) {
            reportEvent.url = "";
        }
        reportEvent.atf = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.atf)) {
            reportEvent.atf = "";
        }
        reportEvent.atm = jsonObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(reportEvent.atm)) {
            reportEvent.atm = "";
        }
    }

    public static JSONObject b(com.kwad.sdk.commercial.g.b reportEvent, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int status = reportEvent.status;
        // Only 0 is skipped, so a negative status such as -1 is written and reads back as -1.
        if (status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), status);
        }
        int code = reportEvent.Qu;
        if (code != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), code);
        }
        String url = reportEvent.url;
        // A null url is skipped like an empty one, so after a write and a read it comes back as an
        // empty string, not null.
        if (url != null && !url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), reportEvent.url);
        }
        String message = reportEvent.atf;
        if (message != null && !message.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), reportEvent.atf);
        }
        String detail = reportEvent.atm;
        if (detail != null && !detail.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringHelper.getString(""), reportEvent.atm);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void a(JsonModel jsonModel, JSONObject jsonObject) {
        a((com.kwad.sdk.commercial.g.b) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject b(JsonModel jsonModel, JSONObject jsonObject) {
        return b((com.kwad.sdk.commercial.g.b) jsonModel, jsonObject);
    }
}
