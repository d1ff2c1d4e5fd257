/*
 * Stores an ExposureInfo's time and count in a JSONObject and restores them. Zero values are not
 * written and a missing key reads as 0, so a fresh model round-trips as an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.exposure.record.model.ExposureInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ExposureInfoJsonAdapter implements JsonConverter {
	public static void readFromJson(final ExposureInfo model, final JSONObject json)
	{
		if (json == null)
		{
			return;
		}
		model.time = json.optLong(StringHelper.getString(""));
		model.count = json.optInt(StringHelper.getString(""));
	}

	public static JSONObject writeToJson(final ExposureInfo model, JSONObject json)
	{
		if (json == null)
		{
			// Passing an existing object adds the two keys to it and returns that same instance;
			// null gets a new object.
			json = new JSONObject();
		}
		if (model.time != 0L)
		{
			JsonUtils.putValue(json, StringHelper.getString(""), model.time);
		}
		if (model.count != 0)
		{
			JsonUtils.putValue(json, StringHelper.getString(""), model.count);
		}
		return json;
	}

	@Override
	public final void parseJson(final JsonModel model, final JSONObject json)
	{
		readFromJson((ExposureInfo)model, json);
	}

	@Override
	public final JSONObject toJson(final JsonModel model, final JSONObject json)
	{
		return writeToJson((ExposureInfo)model, json);
	}
}
