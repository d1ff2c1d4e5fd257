/*
 * Maps the fields of ReportParamsBuilder to and from a JSONObject with keys from
 * StringHelper.getString: status, result code, retry count, request type, report URL, mode, sample
 * rate, delay and encryption flag. Every field is read with an opt getter, so a missing or
 * mistyped value becomes 0, 0L, false or "". On output each field is written only when it differs
 * from that fallback. The converter methods cast the model and delegate to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.adlog.report.ReportParamsBuilder;

import org.json.JSONObject;

import app.download.core.StringHelper;
import com.kwad.sdk.utils.JsonUtils;

public final class AdLogInfoParser implements JsonConverter {

	public static void parseFields(ReportParamsBuilder model, JSONObject json) {
		// Null input leaves every field unchanged.
		if (json == null) {
			return;
		}

		model.status = json.optInt(StringHelper.getString(""));
		model.resultCode = json.optInt(StringHelper.getString(""));
		// Here retryCount falls back to plain 0, unlike the parsed fallback in AdLogDetailParser.
		model.retryCount = json.optInt(StringHelper.getString(""));
		model.requestType = json.optInt(StringHelper.getString(""));
		model.reportUrl = json.optString(StringHelper.getString(""));
		// A JSON null arrives from optString as the text "null" and is stored as "".
		if (JSONObject.NULL.toString().equals(model.reportUrl)) {
			model.reportUrl = "";
		}
		model.reportMode = json.optInt(StringHelper.getString(""));
		model.sampleRate = json.optInt(StringHelper.getString(""));
		// Read as a long in milliseconds, defaulting to 0 when absent.
		model.delayMillis = json.optLong(StringHelper.getString(""));
		// optBoolean returns false for a missing key or a value it cannot read as a boolean.
		model.enableEncryption = json.optBoolean(StringHelper.getString(""));
	}

	public static JSONObject toJsonFields(ReportParamsBuilder model, JSONObject json) {
		// Writes into the caller's object, or a new one when null, and returns it.
		if (json == null) {
			json = new JSONObject();
		}

		if (model.status != 0) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.status);
		}
		if (model.resultCode != 0) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.resultCode);
		}
		if (model.retryCount != 0) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.retryCount);
		}
		if (model.requestType != 0) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.requestType);
		}
		if (model.reportUrl != null && !model.reportUrl.equals("")) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.reportUrl);
		}
		if (model.reportMode != 0) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.reportMode);
		}
		if (model.sampleRate != 0) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.sampleRate);
		}
		// Compared as a long, so any nonzero delay is written.
		if (model.delayMillis != 0L) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.delayMillis);
		}
		// Only true is written, so false and a missing key read back the same way.
		if (model.enableEncryption) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.enableEncryption);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseFields((ReportParamsBuilder) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJsonFields((ReportParamsBuilder) model, json);
	}
}
