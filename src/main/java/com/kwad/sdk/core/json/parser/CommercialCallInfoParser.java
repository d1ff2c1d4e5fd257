/*
 * Maps a CommercialCallInfo onto a JSONObject and back, one key per field, with each key obtained
 * from StringHelper.getString. parseJson reads every field with optString, optBoolean or optInt,
 * so absent keys yield "", false or 0. toJson writes a field only when it differs from those
 * defaults, so parsing its output gives back equal values, except that a null string comes back as
 * "". The JsonConverter overrides cast the model and delegate to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.scene.CommercialCallInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class CommercialCallInfoParser implements JsonConverter {
	public static void parseJson(CommercialCallInfo callInfo, JSONObject jsonObject) {
		if (jsonObject  == null){
			return;
		}

		// optString renders a JSON null as the text "null". Comparing against
		// JSONObject.NULL.toString() maps that back to "", and it also maps a genuine string
		// "null" to "".
		callInfo.methodName = jsonObject.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(callInfo.methodName)) {
			callInfo.methodName = "";
		}

		// Missing or unconvertible values fall back to false and 0. A number such as 3.9 is
		// truncated to 3 for adNum.
		callInfo.enabled = jsonObject.optBoolean(StringHelper.getString(""));
		callInfo.adNum = jsonObject.optInt(StringHelper.getString(""));
		callInfo.completed = jsonObject.optBoolean(StringHelper.getString(""));

		callInfo.extraInfo = jsonObject.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(callInfo.extraInfo)) {
			callInfo.extraInfo = "";
		}
		callInfo.adSource = jsonObject.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(callInfo.adSource)) {
			callInfo.adSource = "";
		}
	}

	public static JSONObject toJson(CommercialCallInfo callInfo, JSONObject jsonObject)
	{
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Null and empty strings are both skipped, since an absent key parses back as "" anyway.
		// The same test guards extraInfo and adSource below.
		if ((callInfo.methodName != null) && (!callInfo.methodName.equals(""))) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), callInfo.methodName);
		}
		// Only true and non-zero values are written, because false and 0 are what a later parse
		// produces for a missing key.
		if (callInfo.enabled) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), callInfo.enabled);
		}
		if (callInfo.adNum != 0) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), callInfo.adNum);
		}
		if (callInfo.completed) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), callInfo.completed);
		}
		if ((callInfo.extraInfo != null) && (!callInfo.extraInfo.equals(""))) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), callInfo.extraInfo);
		}
		if ((callInfo.adSource != null) && (!callInfo.adSource.equals(""))) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), callInfo.adSource);
		}
		return jsonObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		parseJson((CommercialCallInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJson((CommercialCallInfo) model, jsonObject);
	}
}
