/*
 * Converts a WebViewLoadMsg's url, state, interval, failure reason and cost time to and from a
 * JSONObject. Apart from the int state, every field is held as a string, so numeric JSON values
 * are read as their text. toJson skips a zero state and empty or null strings. The JsonConverter
 * methods cast the model to WebViewLoadMsg and call the static versions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class WebViewLoadMsgParser  implements JsonConverter{

	public static void parseJson(WebViewLoadMsg webViewLoadMsg, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// A JSON null, seen by optString as "null", becomes "". This holds for every text field
		// here.
		webViewLoadMsg.url = jsonObject.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(webViewLoadMsg.url)) {
			webViewLoadMsg.url = "";
		}

		webViewLoadMsg.state = jsonObject.optInt(StringHelper.getString(""));
		// Read as text, so a numeric value such as 120 is stored as "120", and 1.5 as "1.5".
		webViewLoadMsg.interval = jsonObject.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(webViewLoadMsg.interval)) {
			webViewLoadMsg.interval = "";
		}

		webViewLoadMsg.failReason = jsonObject.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(webViewLoadMsg.failReason)) {
			webViewLoadMsg.failReason = "";
		}

		webViewLoadMsg.costTime = jsonObject.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(webViewLoadMsg.costTime)) {
			webViewLoadMsg.costTime = "";
		}
	}

	public static JSONObject toJson(WebViewLoadMsg webViewLoadMsg, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if ((webViewLoadMsg.url != null) && (!webViewLoadMsg.url.equals(""))) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), webViewLoadMsg.url);
		}
		// A state of 0 is left out, because parsing restores 0 for a missing key. Empty strings
		// are skipped for the same reason.
		if (webViewLoadMsg.state != 0) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), webViewLoadMsg.state);
		}
		if ((webViewLoadMsg.interval != null) && (!webViewLoadMsg.interval.equals(""))) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), webViewLoadMsg.interval);
		}
		if ((webViewLoadMsg.failReason != null) && (!webViewLoadMsg.failReason.equals("")))
		{
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), webViewLoadMsg.failReason);
		}

		if ((webViewLoadMsg.costTime != null) && (!webViewLoadMsg.costTime.equals(""))) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), webViewLoadMsg.costTime);
		}
		return jsonObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		parseJson((WebViewLoadMsg) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJson((WebViewLoadMsg) model, jsonObject);
	}
}
