/*
 * Moves a LocalSplashRecord's timestamp and showCount between the object and a JSONObject.
 * parseJson and toJson cast the model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.LocalSplashRecord;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class LocalSplashRecordJsonParser implements JsonConverter {
    /**
     * A null node leaves the record unchanged; a missing or non-numeric key yields 0.
     */
    public static void readFields(LocalSplashRecord row, JSONObject node) {
        if (node == null) {
            return;
        }
        row.timestamp = node.optLong(StringHelper.getString(""));
        row.showCount = node.optInt(StringHelper.getString(""));
    }

    public static JSONObject writeFields(LocalSplashRecord row, JSONObject node) {
        if (node == null) {
            node = new JSONObject();
        }
        // A zero value is left out, which round-trips because readFields turns the missing key
        // back into 0. A node passed in is filled and returned; it is not copied.
        if (row.timestamp != 0) {
            JsonUtils.putValue(node, StringHelper.getString(""), row.timestamp);
        }
        if (row.showCount != 0) {
            JsonUtils.putValue(node, StringHelper.getString(""), row.showCount);
        }
        return node;
    }

    @Override
    public final void parseJson(JsonModel row, JSONObject node) {
        readFields((LocalSplashRecord) row, node);
    }

    @Override
    public final JSONObject toJson(JsonModel row, JSONObject node) {
        return writeFields((LocalSplashRecord) row, node);
    }
}
