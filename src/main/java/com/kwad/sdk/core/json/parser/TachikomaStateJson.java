/*
 * Converts a TachikomaState (a data text, an error code, an error reason and a type) to and from a
 * JSONObject with keys from StringHelper. The work happens in readFields and writeFields, behind
 * JsonConverter methods that cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TachikomaStateJson implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((TachikomaState) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((TachikomaState) model, json);
    }

    public static void readFields(TachikomaState tachikomaState, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString gives empty text for an absent key and the text "null" for a JSON null, which
        // the check turns into empty text, so data is never null after a read.
        tachikomaState.data = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(tachikomaState.data)) {
            tachikomaState.data = "";
        }
        tachikomaState.errorCode = json.optInt(StringHelper.getString(""));
        // errorReason gets the same treatment; errorCode and type read as 0 when absent.
        tachikomaState.errorReason = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(tachikomaState.errorReason)) {
            tachikomaState.errorReason = "";
        }
        tachikomaState.type = json.optInt(StringHelper.getString(""));
    }

    /**
     * Returns the given object, or a new one for a null json. A null or empty string, a zero code
     * and a zero type are left out. For example, a state with errorCode 0 and errorReason null
     * produces no error keys, and reading that back gives 0 and empty text.
     */
    public static JSONObject writeFields(TachikomaState tachikomaState, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (tachikomaState.data != null && !tachikomaState.data.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), tachikomaState.data);
        }
        if (tachikomaState.errorCode != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), tachikomaState.errorCode);
        }
        if (tachikomaState.errorReason != null && !tachikomaState.errorReason.equals("")) {
            JsonUtils.putValue(json, StringHelper.getString(""), tachikomaState.errorReason);
        }
        if (tachikomaState.type != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), tachikomaState.type);
        }
        return json;
    }
}
