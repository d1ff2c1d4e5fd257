/*
 * Maps a product SpikeInfo's end time and two stock counts to and from a JSONObject. parseJson and
 * toJson cast the model and call readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class SpikeInfoJsonParser implements JsonConverter {
    /**
     * A null node changes nothing. Otherwise endTime is read as a long and the two stock counts as
     * ints, each 0 when its key is missing or not numeric.
     */
    public static void readFields(AdProductInfo.SpikeInfo row, JSONObject node) {
        if (node == null) {
            return;
        }
        row.endTime = node.optLong(StringHelper.getString(""));
        row.soldStock = node.optInt(StringHelper.getString(""));
        row.originalStock = node.optInt(StringHelper.getString(""));
    }

    public static JSONObject writeFields(AdProductInfo.SpikeInfo row, JSONObject node) {
        if (node == null) {
            node = new JSONObject();
        }
        // Each of the three values is written only when it is nonzero. A spike with soldStock 0
        // gives an object without that key, which reads back as 0 again.
        if (row.endTime != 0) {
            JsonUtils.putValue(node, StringHelper.getString(""), row.endTime);
        }
        if (row.soldStock != 0) {
            JsonUtils.putValue(node, StringHelper.getString(""), row.soldStock);
        }
        if (row.originalStock != 0) {
            JsonUtils.putValue(node, StringHelper.getString(""), row.originalStock);
        }
        return node;
    }

    @Override
    public final void parseJson(JsonModel row, JSONObject node) {
        readFields((AdProductInfo.SpikeInfo) row, node);
    }

    @Override
    public final JSONObject toJson(JsonModel row, JSONObject node) {
        return writeFields((AdProductInfo.SpikeInfo) row, node);
    }
}
