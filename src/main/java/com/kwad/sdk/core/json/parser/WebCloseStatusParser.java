/*
 * Moves the two fields of a WebCloseStatus, a success flag and a close type, between the model and
 * a JSONObject. The JsonConverter methods cast the model and call these static ones.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class WebCloseStatusParser  implements JsonConverter{

	public static void parseJson(WebCloseStatus webCloseStatus, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// Absent keys give false and 0. optBoolean also accepts the strings "true" and "false".
		webCloseStatus.interactSuccess = jsonObject.optBoolean(StringHelper.getString(""));
		webCloseStatus.closeType = jsonObject.optInt(StringHelper.getString(""));
	}

	public static JSONObject toJson(WebCloseStatus webCloseStatus, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Only a true flag and a non-zero type are written, because false and 0 are the values a
		// later parse restores on its own.
		if (webCloseStatus.interactSuccess) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), webCloseStatus.interactSuccess);
		}
		if (webCloseStatus.closeType != 0) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), webCloseStatus.closeType);
		}
		return jsonObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		parseJson((WebCloseStatus) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJson((WebCloseStatus) model, jsonObject);
	}
}
