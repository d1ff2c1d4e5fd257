/*
 * Copies ABParams fields to and from a JSONObject, with every key supplied by
 * StringHelper.getString. Parsing reads through optInt and optString, so missing keys fall back to
 * 0 or an empty string. Serializing writes only the fields that differ from those fallbacks. The
 * JsonConverter methods cast the generic model to ABParams and delegate to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.ABParams;

import org.json.JSONObject;

import app.download.core.StringHelper;
import com.kwad.sdk.utils.JsonUtils;

public final class ABParamsParser implements JsonConverter {

	public static void parseFields(ABParams model, JSONObject json) {
		// A null object returns early and leaves every model field as it was, rather than
		// resetting them.
		if (json == null) {
			return;
		}

		model.videoBlackAreaClick = json.optInt(StringHelper.getString(""));
		model.videoBlackAreaNewStyle = json.optInt(StringHelper.getString(""));
		model.drawActionBarTimes = json.optString(StringHelper.getString(""));
		// optString can yield the text "null" for a JSON null value. That text is mapped to an
		// empty string so the model never holds the literal word.
		if (JSONObject.NULL.toString().equals(model.drawActionBarTimes)) {
			model.drawActionBarTimes = "";
		}
		model.showVideoAtH5 = json.optInt(StringHelper.getString(""));
		model.playableStyle = json.optInt(StringHelper.getString(""));
	}

	public static JSONObject toJsonFields(ABParams model, JSONObject json) {
		// A caller-supplied object is filled in place and returned. Null is replaced by a new
		// object.
		if (json == null) {
			json = new JSONObject();
		}

		if (model.videoBlackAreaClick != 0) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.videoBlackAreaClick);
		}
		if (model.videoBlackAreaNewStyle != 0) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.videoBlackAreaNewStyle);
		}
		// Both null and empty strings are skipped, in line with parsing, which turns a JSON null
		// into "".
		if (model.drawActionBarTimes != null && !model.drawActionBarTimes.equals("")) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.drawActionBarTimes);
		}
		if (model.showVideoAtH5 != 0) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.showVideoAtH5);
		}
		if (model.playableStyle != 0) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.playableStyle);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseFields((ABParams) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJsonFields((ABParams) model, json);
	}
}
