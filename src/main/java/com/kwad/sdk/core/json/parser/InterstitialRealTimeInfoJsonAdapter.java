/*
 * Moves an InterstitialRealTimeInfo's renderType, monitorIndex and materialUrl between the model
 * and a JSONObject. When their keys are missing, the numbers default to 0 and the URL to an empty
 * string. writeToJson omits exactly those default values, so the keys it leaves out rebuild the
 * same state. parseJson and toJson cast the generic model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class InterstitialRealTimeInfoJsonAdapter implements JsonConverter {
	public static void readFromJson(InterstitialRealTimeInfo model, JSONObject json)
	{
		if (json == null)
		{
			return;
		}
		// Both numeric fields are longs, and 0 serves as their unset value.
		model.renderType = json.optLong(StringHelper.getString(""));
		model.monitorIndex = json.optLong(StringHelper.getString(""));
		model.materialUrl = json.optString(StringHelper.getString(""));
		// optString yields "null" for an explicit JSON null
		if (JSONObject.NULL.toString().equals(model.materialUrl))
		{
			model.materialUrl = "";
		}
	}

	public static JSONObject writeToJson(InterstitialRealTimeInfo model, JSONObject json)
	{
		if (json == null)
		{
			json = new JSONObject();
		}
		if (model.renderType != 0L)
		{
			JsonUtils.putValue(json, StringHelper.getString(""), model.renderType);
		}
		if (model.monitorIndex != 0L)
		{
			JsonUtils.putValue(json, StringHelper.getString(""), model.monitorIndex);
		}
		// A null URL and an empty URL are both left out, and reading either back yields an empty
		// string, not null.
		if ((model.materialUrl != null) && (!model.materialUrl.equals("")))
		{
			JsonUtils.putValue(json, StringHelper.getString(""), model.materialUrl);
		}
		return json;
	}

	@Override
	public final void parseJson(final JsonModel model, final JSONObject json)
	{
		readFromJson((InterstitialRealTimeInfo)model, json);
	}

	@Override
	public final JSONObject toJson(final JsonModel model, final JSONObject json)
	{
		return writeToJson((InterstitialRealTimeInfo)model, json);
	}
}
