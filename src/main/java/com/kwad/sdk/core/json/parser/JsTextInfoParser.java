/*
 * Reads and writes the single text field of a JsTextInfo under a key from StringHelper.getString.
 * The JsonConverter overrides cast the model to JsTextInfo and call the static versions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsTextHandler.JsTextInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class JsTextInfoParser implements JsonConverter {
	public static void parseJson(JsTextInfo jsTextInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// A missing key gives "". A JSON null, which optString returns as the text "null", is also
		// turned into "".
		jsTextInfo.text = jsonObject.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(jsTextInfo.text)) {
			jsTextInfo.text = "";
		}
	}

	public static JSONObject toJson(JsTextInfo jsTextInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Null or empty text adds nothing, so the returned object can carry no key at all.
		if ((jsTextInfo.text != null) && (!jsTextInfo.text.equals(""))) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), jsTextInfo.text);
		}
		return jsonObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		parseJson((JsTextInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJson((JsTextInfo) model, jsonObject);
	}
}
