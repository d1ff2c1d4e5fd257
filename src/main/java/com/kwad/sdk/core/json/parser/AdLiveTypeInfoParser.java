/*
 * Maps the single actionbarCardType value of AdInfo.AdLiveTypeInfo to and from a JSONObject.
 * Reading falls back to 0, writing skips 0, and the converter methods cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;

import org.json.JSONObject;

import app.download.core.StringHelper;
import com.kwad.sdk.utils.JsonUtils;

public final class AdLiveTypeInfoParser implements JsonConverter {

	public static void parseFields(AdInfo.AdLiveTypeInfo model, JSONObject json) {
		if (json == null) {
			return;
		}

		model.actionbarCardType = json.optInt(StringHelper.getString(""));
	}

	public static JSONObject toJsonFields(AdInfo.AdLiveTypeInfo model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Zero is omitted, and a reader gets 0 back from optInt for the missing key anyway.
		if (model.actionbarCardType != 0) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.actionbarCardType);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseFields((AdInfo.AdLiveTypeInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJsonFields((AdInfo.AdLiveTypeInfo) model, json);
	}
}
