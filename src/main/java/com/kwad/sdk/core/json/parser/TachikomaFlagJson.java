/*
 * Reads and writes the type number and the checked and enabled flags of a TachikomaFlags model as
 * JSON, with keys from StringHelper. The JsonConverter methods cast the model and delegate to the
 * static readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaFlags;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TachikomaFlagJson implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((TachikomaFlags) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((TachikomaFlags) model, json);
    }

    /**
     * Returns without change for a null json; each absent key resets its field to 0 or false.
     */
    public static void readFields(TachikomaFlags tachikomaFlags, JSONObject json) {
        if (json == null) {
            return;
        }
        tachikomaFlags.type = json.optInt(StringHelper.getString(""));
        tachikomaFlags.checked = json.optBoolean(StringHelper.getString(""));
        tachikomaFlags.enabled = json.optBoolean(StringHelper.getString(""));
    }

    /**
     * Fills the given object, or a new one when json is null. A zero type and false flags are
     * skipped, so an omitted key reads back as that same value.
     */
    public static JSONObject writeFields(TachikomaFlags tachikomaFlags, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (tachikomaFlags.type != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), tachikomaFlags.type);
        }
        if (tachikomaFlags.checked) {
            JsonUtils.putValue(json, StringHelper.getString(""), tachikomaFlags.checked);
        }
        if (tachikomaFlags.enabled) {
            JsonUtils.putValue(json, StringHelper.getString(""), tachikomaFlags.enabled);
        }
        return json;
    }
}
