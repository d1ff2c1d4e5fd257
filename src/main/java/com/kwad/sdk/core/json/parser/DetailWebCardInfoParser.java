/*
 * Maps an AdStyleInfo.PlayDetailInfo.DetailWebCardInfo to and from a JSONObject. style and
 * cardType are handled as int; maxTimeOut, typeLandscape, typePortrait and cardShowTime as long;
 * cardUrl and cardData as text, with JSON nulls read as empty. Writing skips zero numbers and null
 * or empty text, so only fields carrying a value appear in the output. The JsonConverter overrides
 * route a generic JsonModel here by casting.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class DetailWebCardInfoParser
		implements JsonConverter {
	// optString yields "null" for JSON nulls; such values are stored as empty strings.
	public static void readFromJson(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jsonSource) {
		// A null source leaves every field as it was. Otherwise each of the eight fields is
		// overwritten, with 0 or "" where the key is missing.
		if (jsonSource == null) {
			return;
		}
		detailWebCardInfo.style = jsonSource.optInt(StringHelper.getString(""));
		detailWebCardInfo.maxTimeOut = jsonSource.optLong(StringHelper.getString(""));
		detailWebCardInfo.typeLandscape = jsonSource.optLong(StringHelper.getString(""));
		detailWebCardInfo.typePortrait = jsonSource.optLong(StringHelper.getString(""));
		detailWebCardInfo.cardUrl = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardUrl)) {
			detailWebCardInfo.cardUrl = "";
		}
		
		// cardData is read with optString. If the source holds a nested object or array under that
		// key, it arrives as that value's JSON text rather than failing.
		detailWebCardInfo.cardData = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardData)) {
			detailWebCardInfo.cardData = "";
		}
		
		detailWebCardInfo.cardShowTime = jsonSource.optLong(StringHelper.getString(""));
		detailWebCardInfo.cardType = jsonSource.optInt(StringHelper.getString(""));
	}

	public static JSONObject writeToJson(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jsonTarget) {
		// A null target is replaced by a new JSONObject, and that object is what the method
		// returns.
		if (jsonTarget == null) {
			jsonTarget = new JSONObject();
		}
		// Each number is written only when non-zero. For example, a typeLandscape of 0 produces no
		// key, and a later read restores 0 from optLong's default.
		if (detailWebCardInfo.style != 0) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), detailWebCardInfo.style);
		}
		if (detailWebCardInfo.maxTimeOut != 0) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), detailWebCardInfo.maxTimeOut);
		}
		if (detailWebCardInfo.typeLandscape != 0) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), detailWebCardInfo.typeLandscape);
		}
		if (detailWebCardInfo.typePortrait != 0) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), detailWebCardInfo.typePortrait);
		}
		if (detailWebCardInfo.cardUrl != null && !detailWebCardInfo.cardUrl.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), detailWebCardInfo.cardUrl);
		}
		if (detailWebCardInfo.cardData != null && !detailWebCardInfo.cardData.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), detailWebCardInfo.cardData);
		}
		if (detailWebCardInfo.cardShowTime != 0) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), detailWebCardInfo.cardShowTime);
		}
		if (detailWebCardInfo.cardType != 0) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), detailWebCardInfo.cardType);
		}
		return jsonTarget;
	}

	/**
	 * Casts to DetailWebCardInfo and delegates; other model types throw ClassCastException.
	 */
	@Override
	public final void readFromJson(JsonModel model, JSONObject jsonSource) {
		readFromJson((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) model, jsonSource);
	}

	@Override
	public final JSONObject writeToJson(JsonModel model, JSONObject jsonTarget) {
		return writeToJson((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) model, jsonTarget);
	}
}
