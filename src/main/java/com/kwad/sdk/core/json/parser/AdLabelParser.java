/*
 * Copies AdLabelImpl's targeting fields and titles to and from a JSONObject, with keys from
 * StringHelper.getString. Two int fields, five string fields and one long are read with opt
 * getters, so missing or mistyped values become 0 or "". Serialization omits zero numbers and null
 * or empty strings, so a reader cannot tell a default value from an absent key. The converter
 * methods cast the model and call the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.internal.api.AdLabelImpl;

import org.json.JSONObject;

import app.download.core.StringHelper;
import com.kwad.sdk.utils.JsonUtils;

public final class AdLabelParser implements JsonConverter {

	public static void parseFields(AdLabelImpl model, JSONObject json) {
		// Null input leaves the model unchanged.
		if (json == null) {
			return;
		}

		model.thirdAge = json.optInt(StringHelper.getString(""));
		model.thirdGender = json.optInt(StringHelper.getString(""));
		model.thirdInterest = json.optString(StringHelper.getString(""));
		// This check, repeated for each string field below, turns the text "null" that optString
		// can return into an empty string.
		if (JSONObject.NULL.toString().equals(model.thirdInterest)) {
			model.thirdInterest = "";
		}
		model.prevTitle = json.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(model.prevTitle)) {
			model.prevTitle = "";
		}
		model.postTitle = json.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(model.postTitle)) {
			model.postTitle = "";
		}
		model.historyTitle = json.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(model.historyTitle)) {
			model.historyTitle = "";
		}
		model.channel = json.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(model.channel)) {
			model.channel = "";
		}
		// Read as a long, so values beyond the int range survive. optLong gives 0 when the key is
		// missing.
		model.cpmBidFloor = json.optLong(StringHelper.getString(""));
	}

	public static JSONObject toJsonFields(AdLabelImpl model, JSONObject json) {
		// Fills the given object in place, or a new one when null, and returns it.
		if (json == null) {
			json = new JSONObject();
		}

		// Each numeric field is written only when nonzero. A zero age therefore produces no key at
		// all.
		if (model.thirdAge != 0) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.thirdAge);
		}
		if (model.thirdGender != 0) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.thirdGender);
		}
		// Strings are written only when non-null and non-empty, matching the "" that parsing uses
		// for absent or null values.
		if (model.thirdInterest != null && !model.thirdInterest.equals("")) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.thirdInterest);
		}
		if (model.prevTitle != null && !model.prevTitle.equals("")) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.prevTitle);
		}
		if (model.postTitle != null && !model.postTitle.equals("")) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.postTitle);
		}
		if (model.historyTitle != null && !model.historyTitle.equals("")) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.historyTitle);
		}
		if (model.channel != null && !model.channel.equals("")) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.channel);
		}
		// Compared as a long against 0L, so any nonzero bid floor, including negative ones, is
		// written.
		if (model.cpmBidFloor != 0L) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.cpmBidFloor);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseFields((AdLabelImpl) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJsonFields((AdLabelImpl) model, json);
	}
}
