/*
 * Maps an ApkInfo's appName and packageName to and from a JSONObject. readFromJson fills the model
 * and turns an explicit JSON null into an empty string. writeToJson writes only non-empty values,
 * so a null or empty field is left out and reads back as empty. parseJson and toJson cast the
 * JsonModel and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.download.ApkInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ApkInfoJsonAdapter implements JsonConverter {
	public static void readFromJson(final ApkInfo model, final JSONObject json)
	{
		if (json == null)
		{
			// A null object returns without resetting any field, so values set earlier are kept.
			return;
		}
		json.toString();
		model.appName = json.optString(StringHelper.getString(""));
		// optString yields "null" for an explicit JSON null
		if (JSONObject.NULL.toString().equals(model.appName))
		{
			model.appName = "";
		}

		model.packageName = json.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(model.packageName))
		{
			model.packageName = "";
		}
	}

	public static JSONObject writeToJson(final ApkInfo model, JSONObject json)
	{
		if (json == null)
		{
			// With no object supplied a new one is built; a supplied object gets the keys added
			// and is returned as the same instance.
			json = new JSONObject();
		}
		if ((model.appName != null) && (!model.appName.equals("")))
		{
			JsonUtils.putValue(json, StringHelper.getString(""), model.appName);
		}
		if ((model.packageName != null) && (!model.packageName.equals("")))
		{
			JsonUtils.putValue(json, StringHelper.getString(""), model.packageName);
		}
		return json;
	}

	@Override
	public final void parseJson(final JsonModel model, final JSONObject json)
	{
		readFromJson((ApkInfo)model, json);
	}

	@Override
	public final JSONObject toJson(final JsonModel model, final JSONObject json)
	{
		return writeToJson((ApkInfo)model, json);
	}
}
