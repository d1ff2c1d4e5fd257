/*
 * Converts a DownloadProgress's status, progress, soFarBytes, totalBytes and subStatus between the
 * model and a JSONObject. Reading uses optInt and optLong, so a key that is missing or can't be
 * converted yields 0. Writing skips any field equal to 0, so a left-out key and a zero value come
 * back as the same state. The JsonConverter methods cast and delegate to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.download.DownloadProgress;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class DownloadProgressJsonAdapter implements JsonConverter {
	public static void readFromJson(final DownloadProgress model, final JSONObject json)
	{
		if (json == null)
		{
			return;
		}
		// Past the null check, each of the five fields is overwritten even when its key is absent,
		// so no stale value survives a parse.
		model.status = json.optInt(StringHelper.getString(""));
		model.progress = json.optInt(StringHelper.getString(""));
		model.soFarBytes = json.optLong(StringHelper.getString(""));
		model.totalBytes = json.optLong(StringHelper.getString(""));
		model.subStatus = json.optInt(StringHelper.getString(""));
	}

	public static JSONObject writeToJson(final DownloadProgress model, JSONObject json)
	{
		if (json == null)
		{
			json = new JSONObject();
		}
		if (model.status != 0)
		{
			JsonUtils.putValue(json, StringHelper.getString(""), model.status);
		}
		if (model.progress != 0)
		{
			JsonUtils.putValue(json, StringHelper.getString(""), model.progress);
		}
		if (model.soFarBytes != 0L)
		{
			JsonUtils.putValue(json, StringHelper.getString(""), model.soFarBytes);
		}
		if (model.totalBytes != 0L)
		{
			JsonUtils.putValue(json, StringHelper.getString(""), model.totalBytes);
		}
		if (model.subStatus != 0)
		{
			JsonUtils.putValue(json, StringHelper.getString(""), model.subStatus);
		}
		return json;
	}

	@Override
	public final void parseJson(final JsonModel model, final JSONObject json)
	{
		readFromJson((DownloadProgress)model, json);
	}

	@Override
	public final JSONObject toJson(final JsonModel model, final JSONObject json)
	{
		return writeToJson((DownloadProgress)model, json);
	}
}
