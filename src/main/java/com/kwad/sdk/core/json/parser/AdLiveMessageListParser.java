/*
 * Builds and serializes the list of live messages held by AdLiveMessageInfoList. Parsing replaces
 * the model's list, then turns each array element into a new AdLiveMessageItemInfo through that
 * item's own parseJson. Serialization writes the whole list under a single key. Keys come from
 * StringHelper.getString.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;
import com.kwad.sdk.utils.JsonUtils;

public final class AdLiveMessageListParser implements JsonConverter {

	public static void parseFields(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList model, JSONObject json) {
		// Null input returns before the list is touched, so any existing entries are kept.
		if (json == null) {
			return;
		}

		// The list is replaced even when the array key turns out to be missing, so a non-null
		// object with no array always leaves an empty list.
		model.adLiveMessageInfos = new ArrayList<>();
		JSONArray jsonArray = json.optJSONArray(StringHelper.getString(""));
		if (jsonArray != null) {
			// Entries are handled in array order. An element that is not an object comes back from
			// optJSONObject as null, is passed to item.parseJson as null, and the item is still
			// added.
			for (int i = 0; i < jsonArray.length(); i++) {
				WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo item = new WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo();
				item.parseJson(jsonArray.optJSONObject(i));
				model.adLiveMessageInfos.add(item);
			}
		}
	}

	public static JSONObject toJsonFields(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Unlike the scalar parsers, the list is written without an empty or null check, so this
		// key is always put.
		JsonUtils.putValue(json, StringHelper.getString(""), model.adLiveMessageInfos);
		return json;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseFields((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJsonFields((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) model, json);
	}
}
