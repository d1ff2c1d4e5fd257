/*
 * Converts a WebViewCommercialMsg to and from a JSONObject. The message carries text fields, two
 * nested JSON objects and a double rate. parseJson clears JSON-null text to "" and keeps the
 * nested objects as returned. toJson writes the text only when non-empty and the rate only when
 * non-zero, but always writes the nested objects. The JsonConverter overrides cast the model and
 * delegate to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class WebViewCommercialMsgParser implements JsonConverter {
	public static void parseJson(WebViewCommercialMsg webViewCommercialMsg, JSONObject jsonObject)
	{
		if (jsonObject == null) {
			return;
		}
		// optString returns "null" for a JSON null. That text, and a literal "null", becomes ""
		// here and for the other string fields.
		webViewCommercialMsg.category = jsonObject.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(webViewCommercialMsg.category)) {
			webViewCommercialMsg.category = "";
		}

		webViewCommercialMsg.tag = jsonObject.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(webViewCommercialMsg.tag)) {
			webViewCommercialMsg.tag = "";
		}

		webViewCommercialMsg.primaryKey = jsonObject.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(webViewCommercialMsg.primaryKey)) {
			webViewCommercialMsg.primaryKey = "";
		}

		// optJSONObject returns null when the key is missing or holds a non-object. Otherwise the
		// model keeps the very JSONObject instances from the input, so changes to them show in
		// both places.
		webViewCommercialMsg.msg = jsonObject.optJSONObject(StringHelper.getString(""));
		webViewCommercialMsg.extraParam = jsonObject.optJSONObject(StringHelper.getString(""));
		webViewCommercialMsg.eventId = jsonObject.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(webViewCommercialMsg.eventId)) {
			webViewCommercialMsg.eventId = "";
		}

		// optDouble gives NaN, not 0, when the key is missing or not numeric.
		webViewCommercialMsg.rate = jsonObject.optDouble(StringHelper.getString(""));
		webViewCommercialMsg.suffixRatio = jsonObject.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(webViewCommercialMsg.suffixRatio)) {
			webViewCommercialMsg.suffixRatio = "";
		}
	}

	public static JSONObject toJson(WebViewCommercialMsg webViewCommercialMsg, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if ((webViewCommercialMsg.category != null) && (!webViewCommercialMsg.category.equals("")))
		{
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), webViewCommercialMsg.category);
		}

		if ((webViewCommercialMsg.tag != null) && (!webViewCommercialMsg.tag.equals(""))) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), webViewCommercialMsg.tag);
		}
		if ((webViewCommercialMsg.primaryKey != null) && (!webViewCommercialMsg.primaryKey.equals("")))
		{
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), webViewCommercialMsg.primaryKey);
		}

		// msg and extraParam are passed to putValue with no null check, unlike the string fields
		// around them.
		JsonUtils.putValue(jsonObject, StringHelper.getString(""), webViewCommercialMsg.msg);
		JsonUtils.putValue(jsonObject, StringHelper.getString(""), webViewCommercialMsg.extraParam);
		if ((webViewCommercialMsg.eventId != null) && (!webViewCommercialMsg.eventId.equals(""))) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), webViewCommercialMsg.eventId);
		}

		// The rate is written whenever it is not exactly 0.0, so 0.0001 is kept and 0.0 is
		// dropped.
		if (webViewCommercialMsg.rate != 0.0D) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), webViewCommercialMsg.rate);
		}

		if ((webViewCommercialMsg.suffixRatio != null) && (!webViewCommercialMsg.suffixRatio.equals("")))
		{
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), webViewCommercialMsg.suffixRatio);
		}
		return jsonObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		parseJson((WebViewCommercialMsg) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJson((WebViewCommercialMsg) model, jsonObject);
	}
}
