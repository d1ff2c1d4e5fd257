/*
 * Maps a ShowCounter's lastShowTime, dailyShowCount and dailyCloseCount to and from a JSONObject.
 * readFromJson overwrites all three using optLong and optInt, with 0 for missing keys. writeToJson
 * writes only non-zero values, either into an object the caller supplies or into a new one.
 * parseJson and toJson cast to ShowCounter and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.showlimit.ShowCounter;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class InterstitialTimingJsonAdapter implements JsonConverter {
	public static void readFromJson(final ShowCounter model, final JSONObject json)
	{
		if (json == null)
		{
			return;
		}
		model.lastShowTime = json.optLong(StringHelper.getString(""));
		model.dailyShowCount = json.optInt(StringHelper.getString(""));
		model.dailyCloseCount = json.optInt(StringHelper.getString(""));
	}

	public static JSONObject writeToJson(final ShowCounter model, JSONObject json)
	{
		if (json == null)
		{
			json = new JSONObject();
		}
		if (model.lastShowTime != 0L)
		{
			JsonUtils.putValue(json, StringHelper.getString(""), model.lastShowTime);
		}
		if (model.dailyShowCount != 0)
		{
			JsonUtils.putValue(json, StringHelper.getString(""), model.dailyShowCount);
		}
		// A zero count is left out rather than stored, and a reader still sees it as 0.
		if (model.dailyCloseCount != 0)
		{
			JsonUtils.putValue(json, StringHelper.getString(""), model.dailyCloseCount);
		}
		return json;
	}

	@Override
	public final void parseJson(final JsonModel model, final JSONObject json)
	{
		readFromJson((ShowCounter)model, json);
	}

	@Override
	public final JSONObject toJson(final JsonModel model, final JSONObject json)
	{
		return writeToJson((ShowCounter)model, json);
	}
}
