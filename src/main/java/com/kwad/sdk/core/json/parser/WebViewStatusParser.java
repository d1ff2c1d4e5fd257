/*
 * Carries the single int status of a WebViewStatus to and from a JSONObject under a StringHelper
 * key. The JsonConverter overrides cast the model and delegate here.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebViewStatusHandler.WebViewStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class WebViewStatusParser implements JsonConverter {
	public static void parseJson(WebViewStatus webViewStatus, JSONObject jsonObject)
	{
		if (jsonObject == null) {
			return;
		}
		// optInt yields 0 when the key is absent or unconvertible. It parses a numeric string, so
		// "3" becomes 3, and truncates a fraction, so 2.7 becomes 2.
		webViewStatus.status = jsonObject.optInt(StringHelper.getString(""));
	}

	public static JSONObject toJson(WebViewStatus webViewStatus, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Zero is omitted, so a status of 0 produces an empty object when none was passed in.
		if (webViewStatus.status != 0) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), webViewStatus.status);
		}

		return jsonObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		parseJson((WebViewStatus) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJson((WebViewStatus) model, jsonObject);
	}
}
