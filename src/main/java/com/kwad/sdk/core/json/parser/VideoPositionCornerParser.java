/*
 * Converts the four corner values of a KSAdJSCornerModel nested in
 * WebCardVideoPositionHandler.VideoPosition to and from a JSONObject, with keys from
 * StringHelper.getString. fromJson reads each corner with optDouble, and toJson writes only
 * corners that are not 0. The JsonConverter methods cast the model and delegate to this pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class VideoPositionCornerParser implements JsonConverter {
    public static void fromJson(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel kSAdJSCornerModel, JSONObject jsonObject) {
        if(jsonObject == null) {
            return;
        }
        // A corner whose key is absent or not numeric becomes NaN, not 0, and NaN passes the != 0
        // test when written back.
        kSAdJSCornerModel.topLeft = jsonObject.optDouble(StringHelper.getString(""));
        kSAdJSCornerModel.topRight = jsonObject.optDouble(StringHelper.getString(""));
        kSAdJSCornerModel.bottomRight = jsonObject.optDouble(StringHelper.getString(""));
        kSAdJSCornerModel.bottomLeft = jsonObject.optDouble(StringHelper.getString(""));
    }

    public static JSONObject toJson(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel kSAdJSCornerModel, JSONObject jsonObject) {
        if(jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero corner is omitted. For example, topLeft 8 with the rest 0 produces a single
        // entry.
        if(kSAdJSCornerModel.topLeft != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), kSAdJSCornerModel.topLeft);
        }
        if(kSAdJSCornerModel.topRight != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), kSAdJSCornerModel.topRight);
        }
        if(kSAdJSCornerModel.bottomRight != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), kSAdJSCornerModel.bottomRight);
        }
        if(kSAdJSCornerModel.bottomLeft != 0) {
            JsonUtils.putValue(jsonObject, StringHelper.getString(""), kSAdJSCornerModel.bottomLeft);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) model, jsonObject);
    }

    /**
     * Passing a model of any other type throws ClassCastException.
     */
    @Override
    public final JSONObject toJsonObject(JsonModel model, JSONObject jsonObject) {
        return toJson((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) model, jsonObject);
    }
}
