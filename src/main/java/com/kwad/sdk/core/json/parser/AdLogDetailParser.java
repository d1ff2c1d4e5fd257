/*
 * Copies the status, session id, result code, version and retry count of a CommercialParamsBuilder
 * to and from a JSONObject, with keys from StringHelper.getString. Status and result code follow
 * the usual scheme of defaulting to 0 and being skipped when 0. Version and retry count instead
 * have fallbacks parsed from text and are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.adlog.report.CommercialParamsBuilder;

import org.json.JSONObject;

import app.download.core.StringHelper;
import com.kwad.sdk.utils.JsonUtils;

public final class AdLogDetailParser implements JsonConverter {

	public static void parseFields(CommercialParamsBuilder model, JSONObject json) {
		if (json == null) {
			return;
		}

		model.status = json.optInt(StringHelper.getString(""));
		model.sessionId = json.optString(StringHelper.getString(""));
		// The text "null" from optString is normalised to "".
		if (JSONObject.NULL.toString().equals(model.sessionId)) {
			model.sessionId = "";
		}
		model.resultCode = json.optInt(StringHelper.getString(""));
		// The fallback used when a key is absent or not numeric comes from Integer.parseInt on
		// StringHelper text, so that text must parse as an int. If it does not,
		// NumberFormatException is thrown here.
		model.version = json.optInt(StringHelper.getString(""), Integer.parseInt(StringHelper.getString("")));
		model.retryCount = json.optInt(StringHelper.getString(""), Integer.parseInt(StringHelper.getString("")));
	}

	public static JSONObject toJsonFields(CommercialParamsBuilder model, JSONObject json) {
		// Fills the given object, or a new one when null, and returns it.
		if (json == null) {
			json = new JSONObject();
		}

		if (model.status != 0) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.status);
		}
		if (model.sessionId != null && !model.sessionId.equals("")) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.sessionId);
		}
		if (model.resultCode != 0) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.resultCode);
		}
		// Written without a zero check, so a reader always finds these keys and never has to use
		// the parse-time fallback for output produced here.
		JsonUtils.putValue(json, StringHelper.getString(""), model.version);
		JsonUtils.putValue(json, StringHelper.getString(""), model.retryCount);
		return json;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseFields((CommercialParamsBuilder) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJsonFields((CommercialParamsBuilder) model, json);
	}
}
