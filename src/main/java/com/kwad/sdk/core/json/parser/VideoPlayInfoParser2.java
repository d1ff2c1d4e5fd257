/*
 * Copies the two text fields of a VideoPlayInfo between the model and a JSONObject. parseJson
 * turns absent or JSON-null values into "", and toJson writes only non-empty text, so a round trip
 * keeps each value, except that null returns as "". The JsonConverter methods cast the model and
 * forward to these static ones.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.video.model.VideoPlayInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class VideoPlayInfoParser2 implements JsonConverter {
	public static void parseJson(VideoPlayInfo videoPlayInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// The NULL comparison catches both a JSON null and the literal string "null", since
		// optString yields the same text for each.
		videoPlayInfo.primaryText = jsonObject.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(videoPlayInfo.primaryText)) {
			videoPlayInfo.primaryText = "";
		}

		videoPlayInfo.secondaryText = jsonObject.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(videoPlayInfo.secondaryText)) {
			videoPlayInfo.secondaryText = "";
		}
	}

	public static JSONObject toJson(VideoPlayInfo videoPlayInfo, JSONObject jsonObject) {
		// A caller-supplied object is reused, so these keys are added beside whatever it already
		// holds. A null argument gets a fresh JSONObject.
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if ((videoPlayInfo.primaryText != null) && (!videoPlayInfo.primaryText.equals(""))) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), videoPlayInfo.primaryText);
		}
		if ((videoPlayInfo.secondaryText != null) && (!videoPlayInfo.secondaryText.equals(""))) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), videoPlayInfo.secondaryText);
		}
		return jsonObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		parseJson((VideoPlayInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJson((VideoPlayInfo) model, jsonObject);
	}
}
