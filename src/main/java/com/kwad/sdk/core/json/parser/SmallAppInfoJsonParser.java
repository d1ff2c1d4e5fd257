/*
 * Converts a SmallAppInfo, made of one int status and six strings, to and from a JSONObject.
 * readFields reads each key obtained from StringHelper.getString into the matching field, and
 * writeFields emits only the fields that hold a value. parseJson and toJson cast the model and
 * delegate to them, so a wrong model type raises ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class SmallAppInfoJsonParser implements JsonConverter {
    /**
     * Returns without touching the row when node is null. Otherwise every field is overwritten, so
     * keys absent from node reset status to 0 and the strings to "".
     */
    public static void readFields(com.kwad.sdk.commercial.smallApp.SmallAppInfo row, JSONObject node) {
        if (node == null) {
            return;
        }
        row.status = node.optInt(StringHelper.getString(""));
        row.url = node.optString(StringHelper.getString(""));
        // optString may return the text of JSONObject.NULL for a JSON null, so each string is
        // checked and set to "" and callers see an empty value instead of that text. The same
        // check repeats for all six strings.
        if (JSONObject.NULL.toString().equals(row.url)) {
            row.url = "";
        }
        row.appId = node.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(row.appId)) {
            row.appId = "";
        }
        row.originalId = node.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(row.originalId)) {
            row.originalId = "";
        }
        row.pagePath = node.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(row.pagePath)) {
            row.pagePath = "";
        }
        row.appName = node.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(row.appName)) {
            row.appName = "";
        }
        row.extraParams = node.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(row.extraParams)) {
            row.extraParams = "";
        }
    }

    /**
     * When node is null a new object is created. Otherwise the caller's node receives the keys and
     * that same node is returned.
     */
    public static JSONObject writeFields(com.kwad.sdk.commercial.smallApp.SmallAppInfo row, JSONObject node) {
        if (node == null) {
            node = new JSONObject();
        }
        // A status of 0 and null or empty strings are not written. For example, an info with only
        // url set yields a one-key object, and readFields on it gives status 0 and "" for the
        // other five strings.
        if (row.status != 0) {
            JsonUtils.putValue(node, StringHelper.getString(""), row.status);
        }
        if (row.url != null && !row.url.equals("")) {
            JsonUtils.putValue(node, StringHelper.getString(""), row.url);
        }
        if (row.appId != null && !row.appId.equals("")) {
            JsonUtils.putValue(node, StringHelper.getString(""), row.appId);
        }
        if (row.originalId != null && !row.originalId.equals("")) {
            JsonUtils.putValue(node, StringHelper.getString(""), row.originalId);
        }
        if (row.pagePath != null && !row.pagePath.equals("")) {
            JsonUtils.putValue(node, StringHelper.getString(""), row.pagePath);
        }
        if (row.appName != null && !row.appName.equals("")) {
            JsonUtils.putValue(node, StringHelper.getString(""), row.appName);
        }
        if (row.extraParams != null && !row.extraParams.equals("")) {
            JsonUtils.putValue(node, StringHelper.getString(""), row.extraParams);
        }
        return node;
    }

    @Override
    public final void parseJson(JsonModel row, JSONObject node) {
        readFields((com.kwad.sdk.commercial.smallApp.SmallAppInfo) row, node);
    }

    @Override
    public final JSONObject toJson(JsonModel row, JSONObject node) {
        return writeFields((com.kwad.sdk.commercial.smallApp.SmallAppInfo) row, node);
    }
}
