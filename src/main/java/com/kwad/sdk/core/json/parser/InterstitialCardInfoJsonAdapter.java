/*
 * Converts an InterstitialCardInfo, which nests two sub-models, to and from a JSONObject. The
 * nested AdInteractionInfo and CycleAggregateInfo read through their own parseJson and are written
 * through JsonUtils.putModel. This adapter handles only the closeAfterClick flag directly.
 * parseJson and toJson cast and delegate to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class InterstitialCardInfoJsonAdapter implements JsonConverter {
	public static void readFromJson(AdMatrixInfo.InterstitialCardInfo model, JSONObject json)
	{
		if (json == null)
		{
			return;
		}
		// New nested objects replace any existing ones on every read. They get whatever
		// optJSONObject finds, which is null when the key is absent.
		model.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
		model.interactionInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
		model.cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
		model.cycleAggregateInfo.parseJson(json.optJSONObject(StringHelper.getString("")));
		// The fallback for a missing key is a Boolean parsed from a StringHelper string rather
		// than a literal.
		model.closeAfterClick = json.optBoolean(StringHelper.getString(""), new Boolean(StringHelper.getString("")).booleanValue());
	}

	public static JSONObject writeToJson(AdMatrixInfo.InterstitialCardInfo model, JSONObject json)
	{
		if (json == null)
		{
			json = new JSONObject();
		}
		// All three keys are written without a default check, so a false closeAfterClick is stored
		// as well.
		JsonUtils.putModel(json, StringHelper.getString(""), model.interactionInfo);
		JsonUtils.putModel(json, StringHelper.getString(""), model.cycleAggregateInfo);
		JsonUtils.putValue(json, StringHelper.getString(""), model.closeAfterClick);
		return json;
	}

	@Override
	public final void parseJson(final JsonModel model, final JSONObject json)
	{
		readFromJson((AdMatrixInfo.InterstitialCardInfo)model, json);
	}

	@Override
	public final JSONObject toJson(final JsonModel model, final JSONObject json)
	{
		return writeToJson((AdMatrixInfo.InterstitialCardInfo)model, json);
	}
}
