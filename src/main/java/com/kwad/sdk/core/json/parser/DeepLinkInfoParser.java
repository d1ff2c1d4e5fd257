/*
 * Converts a DeepLinkInfo's url and packageName to and from a JSONObject. Absent or null text is
 * read as empty, and each field is written only when it is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.DeepLinkHandler.DeepLinkInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class DeepLinkInfoParser
		implements JsonConverter {
	// optString yields "null" for JSON nulls; such values are stored as empty strings.
	public static void readFromJson(DeepLinkInfo deepLinkInfo, JSONObject jsonSource) {
		// A null source leaves both fields unchanged. Otherwise both are overwritten, with "" for
		// any key the source lacks.
		if (jsonSource == null) {
			return;
		}
		deepLinkInfo.url = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(deepLinkInfo.url)) {
			deepLinkInfo.url = "";
		}
		
		deepLinkInfo.packageName = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(deepLinkInfo.packageName)) {
			deepLinkInfo.packageName = "";
		}
		
	}

	public static JSONObject writeToJson(DeepLinkInfo deepLinkInfo, JSONObject jsonTarget) {
		if (jsonTarget == null) {
			jsonTarget = new JSONObject();
		}
		// Both fields are skipped when null or empty, so a DeepLinkInfo read from an object
		// without these keys writes back with neither key.
		if (deepLinkInfo.url != null && !deepLinkInfo.url.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), deepLinkInfo.url);
		}
		if (deepLinkInfo.packageName != null && !deepLinkInfo.packageName.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), deepLinkInfo.packageName);
		}
		return jsonTarget;
	}

	/**
	 * Casts to DeepLinkInfo and delegates; another model type throws ClassCastException.
	 */
	@Override
	public final void readFromJson(JsonModel model, JSONObject jsonSource) {
		readFromJson((DeepLinkInfo) model, jsonSource);
	}

	@Override
	public final JSONObject writeToJson(JsonModel model, JSONObject jsonTarget) {
		return writeToJson((DeepLinkInfo) model, jsonTarget);
	}
}
