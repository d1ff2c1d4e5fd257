/*
 * Converts the single message string of a JS message info to and from JSON, so that a missing,
 * JSON null or empty message is kept as "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsMessageHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class JsMessageConverter implements JsonConverter {

    public static void fillJsMessage(JsMessageHandler.JsMessageInfo jsMessageInfo, JSONObject jSONObject) {
        // With no source object the earlier message stays in place instead of being cleared.
        if (jSONObject == null) {
            return;
        }
        jsMessageInfo.message = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(jsMessageInfo.message)) {
            jsMessageInfo.message = "";
        }
    }

    public static JSONObject buildJsMessageJson(JsMessageHandler.JsMessageInfo jsMessageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A null or empty message adds no key, so the returned object can be empty.
        if (jsMessageInfo.message != null && !jsMessageInfo.message.equals("")) {
            JsonUtils.putValue(jSONObject, StringHelper.getString(""), jsMessageInfo.message);
        }
        return jSONObject;
    }

    // 解析接口
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        // Passing any other JsonModel type makes this cast throw ClassCastException.
        fillJsMessage((JsMessageHandler.JsMessageInfo) jsonModel, object);
    }

    // 构造接口
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return buildJsMessageJson((JsMessageHandler.JsMessageInfo) jsonModel, object);
    }

}
