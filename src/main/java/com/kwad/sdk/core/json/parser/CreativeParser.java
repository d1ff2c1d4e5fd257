package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.CreativeHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class CreativeParser implements JsonConverter {
    public static void parseJson(CreativeHandler.CreativeInfo creativeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        creativeInfo.creativeId = json.optLong(StringHelper.decrypt(""), new Long(StringHelper.decrypt("")).longValue());
        creativeInfo.adStyle = json.optInt(StringHelper.decrypt(""), new Integer(StringHelper.decrypt("")).intValue());
    }

    public static JSONObject toJson(CreativeHandler.CreativeInfo creativeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        com.kwad.sdk.utils.JsonUtil.putValue(json, StringHelper.decrypt(""), creativeInfo.creativeId);
        com.kwad.sdk.utils.JsonUtil.putValue(json, StringHelper.decrypt(""), creativeInfo.adStyle);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((CreativeHandler.CreativeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((CreativeHandler.CreativeInfo) model, json);
    }
}
