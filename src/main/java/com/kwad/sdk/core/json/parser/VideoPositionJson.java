/*
 * Converts a WebCardVideoPositionHandler.VideoPosition to and from a JSONObject, with keys from
 * StringHelper. The model has four double ratio fields and five int layout fields: two margins,
 * width, height and border radius. readFields and writeFields do the work behind parseJson and
 * toJson, which cast the model first. A null json leaves the model unchanged on read and yields a
 * new object on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class VideoPositionJson implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((WebCardVideoPositionHandler.VideoPosition) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((WebCardVideoPositionHandler.VideoPosition) model, json);
    }

    public static void readFields(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject json) {
        if (json == null) {
            return;
        }
        // optDouble yields NaN, not 0, for an absent or non-numeric key, so the four ratio fields
        // can hold NaN after a read. The int fields below fall back to 0 instead.
        videoPosition.leftMarginRation = json.optDouble(StringHelper.getString(""));
        videoPosition.topMarginRation = json.optDouble(StringHelper.getString(""));
        videoPosition.widthRation = json.optDouble(StringHelper.getString(""));
        videoPosition.heightWidthRation = json.optDouble(StringHelper.getString(""));
        videoPosition.leftMargin = json.optInt(StringHelper.getString(""));
        videoPosition.topMargin = json.optInt(StringHelper.getString(""));
        videoPosition.width = json.optInt(StringHelper.getString(""));
        videoPosition.height = json.optInt(StringHelper.getString(""));
        videoPosition.borderRadius = json.optInt(StringHelper.getString(""));
    }

    /**
     * Returns the given object, or a new one for a null json; each field is written only when
     * non-zero.
     */
    public static JSONObject writeFields(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // NaN compares unequal to 0.0, so a NaN ratio from readFields passes this test and reaches
        // putValue, whereas an exact 0.0 is omitted.
        if (videoPosition.leftMarginRation != 0.0d) {
            JsonUtils.putValue(json, StringHelper.getString(""), videoPosition.leftMarginRation);
        }
        if (videoPosition.topMarginRation != 0.0d) {
            JsonUtils.putValue(json, StringHelper.getString(""), videoPosition.topMarginRation);
        }
        if (videoPosition.widthRation != 0.0d) {
            JsonUtils.putValue(json, StringHelper.getString(""), videoPosition.widthRation);
        }
        if (videoPosition.heightWidthRation != 0.0d) {
            JsonUtils.putValue(json, StringHelper.getString(""), videoPosition.heightWidthRation);
        }
        // Int fields omitted at 0 read back as 0 through optInt, so skipping them loses nothing.
        if (videoPosition.leftMargin != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), videoPosition.leftMargin);
        }
        if (videoPosition.topMargin != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), videoPosition.topMargin);
        }
        if (videoPosition.width != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), videoPosition.width);
        }
        if (videoPosition.height != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), videoPosition.height);
        }
        if (videoPosition.borderRadius != 0) {
            JsonUtils.putValue(json, StringHelper.getString(""), videoPosition.borderRadius);
        }
        return json;
    }
}
