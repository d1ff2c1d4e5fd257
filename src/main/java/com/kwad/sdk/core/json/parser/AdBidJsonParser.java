/*
 * Copies the five bid fields of an AdBid to and from a JSONObject. readFields fills a row from a
 * node, and writeFields adds the fields that hold a value to a node, each using keys obtained
 * through StringHelper.getString. parseJson and toJson are the JsonConverter entry points: they
 * cast the model and delegate to those two methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdBidJsonParser implements JsonConverter {
    /**
     * A null node returns at once and leaves the row untouched. Otherwise absent numeric keys read
     * as 0 and absent string keys as "".
     */
    public static void readFields(AdBid row, JSONObject node) {
        if (node == null) {
            return;
        }
        row.creativeId = node.optLong(StringHelper.getString(""));
        row.ecpm = node.optLong(StringHelper.getString(""));
        row.bidEcpm = node.optInt(StringHelper.getString(""));
        row.winNoticeUrl = node.optString(StringHelper.getString(""));
        // optString can turn a JSON null into the text of JSONObject.NULL, so that text (or a
        // literal string equal to it) is stored as "" instead.
        if (JSONObject.NULL.toString().equals(row.winNoticeUrl)) {
            row.winNoticeUrl = "";
        }
        row.materialId = node.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(row.materialId)) {
            row.materialId = "";
        }
    }

    public static JSONObject writeFields(AdBid row, JSONObject node) {
        if (node == null) {
            node = new JSONObject();
        }
        // Zero numbers and null or empty strings are skipped, and reading the result back restores
        // the same defaults; a null winNoticeUrl comes back as "".
        if (row.creativeId != 0) {
            JsonUtils.putValue(node, StringHelper.getString(""), row.creativeId);
        }
        if (row.ecpm != 0) {
            JsonUtils.putValue(node, StringHelper.getString(""), row.ecpm);
        }
        if (row.bidEcpm != 0) {
            JsonUtils.putValue(node, StringHelper.getString(""), row.bidEcpm);
        }
        if (row.winNoticeUrl != null && !row.winNoticeUrl.equals("")) {
            JsonUtils.putValue(node, StringHelper.getString(""), row.winNoticeUrl);
        }
        if (row.materialId != null && !row.materialId.equals("")) {
            JsonUtils.putValue(node, StringHelper.getString(""), row.materialId);
        }
        return node;
    }

    /**
     * Throws ClassCastException unless row is an AdBid.
     */
    @Override
    public final void parseJson(JsonModel row, JSONObject node) {
        readFields((AdBid) row, node);
    }

    @Override
    public final JSONObject toJson(JsonModel row, JSONObject node) {
        return writeFields((AdBid) row, node);
    }
}
