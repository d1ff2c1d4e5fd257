/*
 * Saves a ShowRecord's lastShowTime and showCount into a JSONObject and loads them back.
 * writeToJson skips zero values and readFromJson turns a missing key into zero, so a zeroed record
 * maps to an empty object and back. Both JsonConverter methods cast their JsonModel to ShowRecord
 * before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.showlimit.ShowRecord;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class InterstitialStateJsonAdapter implements JsonConverter {
	public static void readFromJson(final ShowRecord model, final JSONObject json)
	{
		if (json == null)
		{
			return;
		}
		// A null json leaves the record unchanged; any other input overwrites both fields.
		model.lastShowTime = json.optLong(StringHelper.getString(""));
		model.showCount = json.optInt(StringHelper.getString(""));
	}

	public static JSONObject writeToJson(final ShowRecord model, JSONObject json)
	{
		if (json == null)
		{
			json = new JSONObject();
		}
		if (model.lastShowTime != 0L)
		{
			JsonUtils.putValue(json, StringHelper.getString(""), model.lastShowTime);
		}
		if (model.showCount != 0)
		{
			JsonUtils.putValue(json, StringHelper.getString(""), model.showCount);
		}
		return json;
	}

	@Override
	public final void parseJson(final JsonModel model, final JSONObject json)
	{
		readFromJson((ShowRecord)model, json);
	}

	@Override
	public final JSONObject toJson(final JsonModel model, final JSONObject json)
	{
		return writeToJson((ShowRecord)model, json);
	}
}
