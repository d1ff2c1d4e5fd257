/*
 * Reads and writes one live-message entry, a user name and a content string, against a JSONObject
 * using keys from StringHelper.getString. A JSON null becomes "" on the way in, and null or empty
 * strings are left out on the way out. AdLiveMessageListParser relies on this through each item's
 * parseJson when it builds the message list.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;
import com.kwad.sdk.utils.JsonUtils;

public final class AdLiveMessageItemParser implements JsonConverter {

	public static void parseFields(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo model, JSONObject json) {
		// Null input leaves both fields as they were.
		if (json == null) {
			return;
		}

		model.userName = json.optString(StringHelper.getString(""));
		// The literal text "null" from optString is replaced by "" for each field.
		if (JSONObject.NULL.toString().equals(model.userName)) {
			model.userName = "";
		}
		model.content = json.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(model.content)) {
			model.content = "";
		}
	}

	public static JSONObject toJsonFields(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo model, JSONObject json) {
		// Writes into the caller's object, or a new one when null, and returns it.
		if (json == null) {
			json = new JSONObject();
		}

		// Each string is written only when non-null and non-empty.
		if (model.userName != null && !model.userName.equals("")) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.userName);
		}
		if (model.content != null && !model.content.equals("")) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.content);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseFields((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJsonFields((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) model, json);
	}
}
