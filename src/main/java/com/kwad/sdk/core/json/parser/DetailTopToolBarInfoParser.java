/*
 * Maps an AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo to and from a JSONObject. Three text
 * fields go through optString, with JSON nulls turned into empty text; style goes through optInt,
 * and callButtonShowTime and maxTimeOut through optLong. writeToJson emits each of the six fields
 * only when it is non-zero or non-empty, in the order the reader visits them. The JsonConverter
 * overrides cast a generic JsonModel to this type and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class DetailTopToolBarInfoParser
		implements JsonConverter {
	// optString yields "null" for JSON nulls; such values are stored as empty strings.
	public static void readFromJson(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject jsonSource) {
		// Returning on a null source keeps whatever the model already held. With a non-null
		// source, any absent key resets its field, to 0 for numbers and "" for text.
		if (jsonSource == null) {
			return;
		}
		detailTopToolBarInfo.callButtonShowTime = jsonSource.optLong(StringHelper.getString(""));
		detailTopToolBarInfo.callButtonDescription = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.callButtonDescription)) {
			detailTopToolBarInfo.callButtonDescription = "";
		}
		
		detailTopToolBarInfo.rewardIconUrl = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardIconUrl)) {
			detailTopToolBarInfo.rewardIconUrl = "";
		}
		
		detailTopToolBarInfo.rewardCallDescription = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardCallDescription)) {
			detailTopToolBarInfo.rewardCallDescription = "";
		}
		
		// optInt narrows the value to int, so a fractional style such as 2.9 is stored as 2.
		detailTopToolBarInfo.style = jsonSource.optInt(StringHelper.getString(""));
		detailTopToolBarInfo.maxTimeOut = jsonSource.optLong(StringHelper.getString(""));
	}

	public static JSONObject writeToJson(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject jsonTarget) {
		// A null target yields a new JSONObject, which is the one returned.
		if (jsonTarget == null) {
			jsonTarget = new JSONObject();
		}
		// A show time of 0 is not written. After a round trip it still reads back as 0 through
		// optLong's default, so only non-zero values appear as keys.
		if (detailTopToolBarInfo.callButtonShowTime != 0) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), detailTopToolBarInfo.callButtonShowTime);
		}
		// Text fields need both tests: null can only come from code that set the field directly,
		// while "" comes from a read that found nothing.
		if (detailTopToolBarInfo.callButtonDescription != null && !detailTopToolBarInfo.callButtonDescription.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), detailTopToolBarInfo.callButtonDescription);
		}
		if (detailTopToolBarInfo.rewardIconUrl != null && !detailTopToolBarInfo.rewardIconUrl.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), detailTopToolBarInfo.rewardIconUrl);
		}
		if (detailTopToolBarInfo.rewardCallDescription != null && !detailTopToolBarInfo.rewardCallDescription.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), detailTopToolBarInfo.rewardCallDescription);
		}
		if (detailTopToolBarInfo.style != 0) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), detailTopToolBarInfo.style);
		}
		if (detailTopToolBarInfo.maxTimeOut != 0) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), detailTopToolBarInfo.maxTimeOut);
		}
		return jsonTarget;
	}

	/**
	 * Casts to DetailTopToolBarInfo and delegates; any other JsonModel type throws
	 * ClassCastException.
	 */
	@Override
	public final void readFromJson(JsonModel model, JSONObject jsonSource) {
		readFromJson((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) model, jsonSource);
	}

	@Override
	public final JSONObject writeToJson(JsonModel model, JSONObject jsonTarget) {
		return writeToJson((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) model, jsonTarget);
	}
}
