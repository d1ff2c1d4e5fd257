/*
 * Copies the showHeaderBar flag of an AdMatrixInfo.ActivityMiddlePageInfo between the model and a
 * JSONObject. The static readFromJson and writeToJson do the work, and parseJson and toJson are
 * the JsonConverter entry points that cast the generic JsonModel and delegate to them.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ActivityMiddlePageInfoJsonAdapter implements JsonConverter {
	public static void readFromJson(AdMatrixInfo.ActivityMiddlePageInfo model, JSONObject json)
	{
		if (json == null)
		{
			return;
		}
		// A missing key reads as false, so after parsing an absent flag cannot be told apart from
		// false.
		model.showHeaderBar = json.optBoolean(StringHelper.getString(""));
	}

	public static JSONObject writeToJson(AdMatrixInfo.ActivityMiddlePageInfo model, JSONObject json)
	{
		if (json == null)
		{
			json = new JSONObject();
		}
		// Only true is written, so a false flag is left out and still reads back as false.
		if (model.showHeaderBar)
		{
			JsonUtils.putValue(json, StringHelper.getString(""), model.showHeaderBar);
		}
		return json;
	}

	@Override
	public final void parseJson(final JsonModel model, final JSONObject json)
	{
		readFromJson((AdMatrixInfo.ActivityMiddlePageInfo)model, json);
	}

	@Override
	public final JSONObject toJson(final JsonModel model, final JSONObject json)
	{
		return writeToJson((AdMatrixInfo.ActivityMiddlePageInfo)model, json);
	}
}
