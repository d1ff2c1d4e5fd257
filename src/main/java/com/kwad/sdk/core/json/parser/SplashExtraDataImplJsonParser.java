/*
 * Maps three boolean switches of a SplashExtraDataImpl, disableShake, disableRotate and
 * disableSlide, to and from a JSONObject. parseJson and toJson cast the model and delegate to
 * readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class SplashExtraDataImplJsonParser implements JsonConverter {
    public static void readFields(SplashExtraDataImpl row, JSONObject node) {
        if (node == null) {
            return;
        }
        // optBoolean returns false when a key is missing, and it also accepts the strings "true"
        // or "false".
        row.disableShake = node.optBoolean(StringHelper.getString(""));
        row.disableRotate = node.optBoolean(StringHelper.getString(""));
        row.disableSlide = node.optBoolean(StringHelper.getString(""));
    }

    public static JSONObject writeFields(SplashExtraDataImpl row, JSONObject node) {
        if (node == null) {
            node = new JSONObject();
        }
        // Only true flags are written; a false flag is left out and reads back as false. For
        // example, setting only disableRotate yields a one-key object.
        if (row.disableShake) {
            JsonUtils.putValue(node, StringHelper.getString(""), row.disableShake);
        }
        if (row.disableRotate) {
            JsonUtils.putValue(node, StringHelper.getString(""), row.disableRotate);
        }
        if (row.disableSlide) {
            JsonUtils.putValue(node, StringHelper.getString(""), row.disableSlide);
        }
        return node;
    }

    @Override
    public final void parseJson(JsonModel row, JSONObject node) {
        readFields((SplashExtraDataImpl) row, node);
    }

    @Override
    public final JSONObject toJson(JsonModel row, JSONObject node) {
        return writeFields((SplashExtraDataImpl) row, node);
    }
}
