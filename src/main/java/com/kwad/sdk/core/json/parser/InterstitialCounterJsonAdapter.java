/*
 * Saves an ImpressionRecord's lastTime and count as a JSONObject and reads them back. Zero fields
 * are skipped on write and missing keys read as zero, so both directions agree on the default. The
 * JsonConverter overrides cast and delegate to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.impression.ImpressionRecord;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class InterstitialCounterJsonAdapter implements JsonConverter {
	public static void readFromJson(final ImpressionRecord model, final JSONObject json)
	{
		if (json == null)
		{
			return;
		}
		// On every non-null read both fields are overwritten, so a parse never keeps a stale
		// value.
		model.lastTime = json.optLong(StringHelper.getString(""));
		model.count = json.optInt(StringHelper.getString(""));
	}

	public static JSONObject writeToJson(final ImpressionRecord model, JSONObject json)
	{
		if (json == null)
		{
			json = new JSONObject();
		}
		if (model.lastTime != 0L)
		{
			JsonUtils.putValue(json, StringHelper.getString(""), model.lastTime);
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
		readFromJson((ImpressionRecord)model, json);
	}

	@Override
	public final JSONObject toJson(final JsonModel model, final JSONObject json)
	{
		return writeToJson((ImpressionRecord)model, json);
	}
}
