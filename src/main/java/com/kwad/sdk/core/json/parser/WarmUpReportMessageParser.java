/*
 * Serializes a WarmUpReportMessage's status, type, key, url, item lists and free-disk figure to a
 * JSONObject and reads them back. Text fields turn JSON null into "", and numeric fields fall back
 * to 0, except downloadStatus, whose fallback comes from a StringHelper string. toJson omits zero
 * and empty values but always writes downloadStatus. The JsonConverter overrides cast the model
 * and delegate here.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.resourceCache.model.WarmUpReportMessage;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class WarmUpReportMessageParser implements JsonConverter
{
	public static void parseJson(WarmUpReportMessage warmUpReportMessage, JSONObject jsonObject)
	{
		if (jsonObject == null) {
			return;
		}
		// When the key is missing or not numeric, the default is the int parsed from a
		// StringHelper string rather than 0. That string must therefore hold a decimal integer, or
		// the Integer constructor throws NumberFormatException.
		warmUpReportMessage.downloadStatus = jsonObject.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
		warmUpReportMessage.resourceType = jsonObject.optInt(StringHelper.getString(""));
		// A JSON null arrives from optString as "null" and is cleared to "". The same applies to
		// url, localItems and configItems below.
		warmUpReportMessage.resourceKey = jsonObject.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(warmUpReportMessage.resourceKey)) {
			warmUpReportMessage.resourceKey = "";
		}

		warmUpReportMessage.url = jsonObject.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(warmUpReportMessage.url)) {
			warmUpReportMessage.url = "";
		}

		warmUpReportMessage.localItems = jsonObject.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(warmUpReportMessage.localItems)) {
			warmUpReportMessage.localItems = "";
		}

		warmUpReportMessage.configItems = jsonObject.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(warmUpReportMessage.configItems)) {
			warmUpReportMessage.configItems = "";
		}

		// optLong gives 0L for a missing key and truncates a fractional number, so 1024.7 becomes
		// 1024.
		warmUpReportMessage.freeDisk = jsonObject.optLong(StringHelper.getString(""));
	}

	public static JSONObject toJson(WarmUpReportMessage warmUpReportMessage, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Written even when zero, so parsing the output reads back the stored value instead of the
		// StringHelper default.
		JsonUtils.putValue(jsonObject, StringHelper.getString(""), warmUpReportMessage.downloadStatus);
		if (warmUpReportMessage.resourceType != 0) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), warmUpReportMessage.resourceType);
		}
		if ((warmUpReportMessage.resourceKey != null) && (!warmUpReportMessage.resourceKey.equals(""))) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), warmUpReportMessage.resourceKey);
		}
		if ((warmUpReportMessage.url != null) && (!warmUpReportMessage.url.equals(""))) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), warmUpReportMessage.url);
		}
		if ((warmUpReportMessage.localItems != null) && (!warmUpReportMessage.localItems.equals(""))) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), warmUpReportMessage.localItems);
		}
		if ((warmUpReportMessage.configItems != null) && (!warmUpReportMessage.configItems.equals(""))) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), warmUpReportMessage.configItems);
		}
		// A zero free-disk value is left out, because parseJson restores 0L for the absent key.
		if (warmUpReportMessage.freeDisk != 0L) {
			JsonUtils.putValue(jsonObject, StringHelper.getString(""), warmUpReportMessage.freeDisk);
		}
		return jsonObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		parseJson((WarmUpReportMessage) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJson((WarmUpReportMessage) model, jsonObject);
	}
}
