/*
 * Maps a live-shop item's status, title, URL and price between a JSONObject and
 * AdLiveItemShopInfo. Keys come from StringHelper.getString. Parsing uses opt getters and turns
 * the text "null" into "". Serialization leaves out zero and empty values. The converter methods
 * cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

import app.download.core.StringHelper;
import com.kwad.sdk.utils.JsonUtils;

public final class AdLiveItemShopInfoParser implements JsonConverter {

	public static void parseFields(WebCardRegisterLiveShopListener.AdLiveItemShopInfo model, JSONObject json) {
		// Null input returns without touching the model.
		if (json == null) {
			return;
		}

		// optInt gives 0 when the key is absent or not numeric, so status defaults to 0.
		model.status = json.optInt(StringHelper.getString(""));
		model.title = json.optString(StringHelper.getString(""));
		// optString can return "null" for a JSON null. Each string field maps that to "" so
		// callers can test for emptiness alone.
		if (JSONObject.NULL.toString().equals(model.title)) {
			model.title = "";
		}
		model.url = json.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(model.url)) {
			model.url = "";
		}
		model.price = json.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(model.price)) {
			model.price = "";
		}
	}

	public static JSONObject toJsonFields(WebCardRegisterLiveShopListener.AdLiveItemShopInfo model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// A zero status is omitted, so on the reading side it is indistinguishable from a missing
		// key.
		if (model.status != 0) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.status);
		}
		if (model.title != null && !model.title.equals("")) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.title);
		}
		if (model.url != null && !model.url.equals("")) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.url);
		}
		// Price is kept as text, so it is written verbatim whenever it is non-empty.
		if (model.price != null && !model.price.equals("")) {
			JsonUtils.putValue(json, StringHelper.getString(""), model.price);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseFields((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJsonFields((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) model, json);
	}
}
