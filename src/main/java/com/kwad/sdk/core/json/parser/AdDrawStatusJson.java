/*
 * Maps a DrawStatus's status number and active flag to and from a JSONObject, with keys taken from
 * StringHelper. parseJson and toJson cast the model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.draw.view.model.DrawStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdDrawStatusJson implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((DrawStatus) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((DrawStatus) model, json);
    }

    /**
     * A null json leaves the model unchanged; absent keys set status to 0 and active to false.
     */
    public static void readFields(DrawStatus drawStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        drawStatus.status = json.optInt(StringHelper.getString(""));
        drawStatus.active = json.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject writeFields(DrawStatus drawStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero status and a false active are left out, which readFields turns back into the same
        // values.
        if (drawStatus.status != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), drawStatus.status);
        }
        if (drawStatus.active) {
            JsonUtils.putValue(json, StringHelper.getString(""), drawStatus.active);
        }
        return json;
    }
}
