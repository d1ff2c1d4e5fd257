/*
 * Converts a DebugFilter.FilterConfig to and from a JSONObject. parseJson rebuilds the config's
 * two lists from two JSON arrays, and toJson writes both lists back, under keys taken from
 * StringHelper.getString. The JsonConverter instance methods cast the JsonModel to FilterConfig
 * and hand it to the static overloads of the same name. A model of any other type fails that cast
 * with ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.context.DebugFilter;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdResourceListParser implements JsonConverter
{
	public static void parseJson(DebugFilter.FilterConfig filterConfig, JSONObject jsonObject)
	{
		if (jsonObject == null) {
			return;
		}
		// Both lists are replaced with new ones even when their array key is absent, so after a
		// parse classNames holds only what this input supplied. Each element is cast to String, so
		// the array must contain strings.
		filterConfig.classNames = new ArrayList();
		JSONArray localJSONArray = jsonObject.optJSONArray(StringHelper.getString(""));
		if (localJSONArray != null) {
			for (int i = 0; i < localJSONArray.length(); i++) {
				filterConfig.classNames.add((String)localJSONArray.opt(i));
			}
		}
		filterConfig.stackRules = new ArrayList();
		localJSONArray = jsonObject.optJSONArray(StringHelper.getString(""));
		if (localJSONArray != null) {
			for (int i = 0; i < localJSONArray.length(); i++) {
				// Each array element gets a fresh StackRule filled by that rule's own parseJson.
				// An element that is not a JSON object reaches it as null, because optJSONObject
				// returns null for it.
				DebugFilter.FilterConfig.StackRule stackRule = new DebugFilter.FilterConfig.StackRule();
				stackRule.parseJson(localJSONArray.optJSONObject(i));
				filterConfig.stackRules.add(stackRule);
			}
		}
	}

	public static JSONObject toJson(DebugFilter.FilterConfig filterConfig, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Both lists are written without any null or empty check.
		JsonUtils.putValue(jsonObject, StringHelper.getString(""), filterConfig.classNames);

		JsonUtils.putValue(jsonObject, StringHelper.getString(""), filterConfig.stackRules);
		return jsonObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		parseJson((DebugFilter.FilterConfig) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJson((DebugFilter.FilterConfig) model, jsonObject);
	}
}
