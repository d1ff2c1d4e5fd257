/*
 * Converts a WidgetAdInfo, holding an icon, five button labels and an int type, to and from a
 * JSONObject using StringHelper keys. The icon follows the usual rule: JSON null becomes "", and
 * it is written only when non-empty. Each label has its own StringHelper fallback when absent and
 * is always written back. The JsonConverter methods cast the model and delegate to the static
 * pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class WidgetAdInfoParser implements JsonConverter{
	public static void parseJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		widgetAdInfo.widgetAdIcon = jsonObject.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(widgetAdInfo.widgetAdIcon)) {
			widgetAdInfo.widgetAdIcon = "";
		}

		// The two-argument optString returns the StringHelper fallback only when the key is
		// missing. A present empty string is kept as "". These labels have no NULL comparison, so
		// a JSON null yields the text "null".
		widgetAdInfo.downloadStartLabel = jsonObject.optString(StringHelper.getString(""), new String(StringHelper.getString("")));

		widgetAdInfo.downloadOngoingLabel = jsonObject.optString(StringHelper.getString(""), new String(StringHelper.getString("")));

		widgetAdInfo.downloadResumeLabel = jsonObject.optString(StringHelper.getString(""), new String(StringHelper.getString("")));

		widgetAdInfo.installAppLabel = jsonObject.optString(StringHelper.getString(""), new String(StringHelper.getString("")));

		widgetAdInfo.openAppLabel = jsonObject.optString(StringHelper.getString(""), new String(StringHelper.getString("")));

		// A missing or non-numeric type reads as 0.
		widgetAdInfo.type = jsonObject.optInt(StringHelper.getString(""));
	}

	public static JSONObject toJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if ((widgetAdInfo.widgetAdIcon != null) && (!widgetAdInfo.widgetAdIcon.equals(""))) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), widgetAdInfo.widgetAdIcon);
		}
		// Labels are written even when empty, so an empty label comes back as "" on the next parse
		// rather than as its fallback.
		JsonUtils.putValue(jsonObject, StringHelper.getString(""), widgetAdInfo.downloadStartLabel);
		JsonUtils.putValue(jsonObject, StringHelper.getString(""), widgetAdInfo.downloadOngoingLabel);
		JsonUtils.putValue(jsonObject, StringHelper.getString(""), widgetAdInfo.downloadResumeLabel);
		JsonUtils.putValue(jsonObject, StringHelper.getString(""), widgetAdInfo.installAppLabel);
		JsonUtils.putValue(jsonObject, StringHelper.getString(""), widgetAdInfo.openAppLabel);
		// A type of 0 is omitted, because optInt restores 0 for the absent key.
		if (widgetAdInfo.type != 0) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), widgetAdInfo.type);
		}
		return jsonObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		parseJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) model, jsonObject);
	}
}
