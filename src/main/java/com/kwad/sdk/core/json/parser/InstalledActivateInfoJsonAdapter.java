/*
 * Carries an InstalledActivateInfo's cardSwitch flag and showTime through a JSONObject in both
 * directions. readFromJson overwrites both fields whenever json is non-null, and writeToJson
 * writes only a true flag and a non-zero time. The JsonConverter overrides cast the generic model
 * before delegating, so another model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class InstalledActivateInfoJsonAdapter implements JsonConverter {
	public static void readFromJson(final AdMatrixInfo.InstalledActivateInfo model, final JSONObject json)
	{
		if (json == null)
		{
			return;
		}
		// Absent keys read as false and 0L, which are the same values that writeToJson leaves out.
		model.cardSwitch = json.optBoolean(StringHelper.getString(""));
		model.showTime = json.optLong(StringHelper.getString(""));
	}

	public static JSONObject writeToJson(final AdMatrixInfo.InstalledActivateInfo model, JSONObject json)
	{
		if (json == null)
		{
			json = new JSONObject();
		}
		if (model.cardSwitch)
		{
			JsonUtils.putValue(json, StringHelper.getString(""), model.cardSwitch);
		}
		if (model.showTime != 0L)
		{
			JsonUtils.putValue(json, StringHelper.getString(""), model.showTime);
		}
		return json;
	}

	@Override
	public final void parseJson(final JsonModel model, final JSONObject json)
	{
		readFromJson((AdMatrixInfo.InstalledActivateInfo)model, json);
	}

	@Override
	public final JSONObject toJson(final JsonModel model, final JSONObject json)
	{
		return writeToJson((AdMatrixInfo.InstalledActivateInfo)model, json);
	}
}
