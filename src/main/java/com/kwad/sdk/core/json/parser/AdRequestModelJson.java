/*
 * Converts an AdRequestModel's four numeric request fields to and from a JSONObject: ad style,
 * task type, count and request time. Each field is read with opt*, so a missing or non-numeric
 * value gives 0. Each is written only when nonzero, so 0 means "not set" in both directions. The
 * converter methods only cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.AdRequestModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdRequestModelJson implements JsonConverter {
  public static void decodeFields(AdRequestModel model, JSONObject json) {
    if (json == null) {
      return;
    }

    model.adStyle = json.optInt(StringHelper.getString(""));
    model.taskType = json.optInt(StringHelper.getString(""));
    model.count = json.optInt(StringHelper.getString(""));
    // requestTime is read as a long; reading it with optInt would truncate values above
    // Integer.MAX_VALUE.
    model.requestTime = json.optLong(StringHelper.getString(""));
  }

  public static JSONObject encodeFields(AdRequestModel parserJson, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    // One int local is reused for the three int fields; each check reads the field just assigned
    // to it.
    int adStyle = parserJson.adStyle;
    if (adStyle != 0) {
      JsonUtils.putValue(json, StringHelper.getString(""), parserJson.adStyle);
    }

    adStyle = parserJson.taskType;
    if (adStyle != 0) {
      JsonUtils.putValue(json, StringHelper.getString(""), parserJson.taskType);
    }

    adStyle = parserJson.count;
    if (adStyle != 0) {
      JsonUtils.putValue(json, StringHelper.getString(""), parserJson.count);
    }

    // A separate long local is needed because the field is 64-bit; a request time of 0 is omitted
    // here and reads back as 0.
    long l = parserJson.requestTime;
    if (l != 0L) {
      JsonUtils.putValue(json, StringHelper.getString(""), parserJson.requestTime);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel parserJson, JSONObject json) {
    decodeFields((AdRequestModel)parserJson, json);
  }

  @Override
  public final JSONObject toJson(JsonModel parserJson, JSONObject json) {
    return encodeFields((AdRequestModel) parserJson, json);
  }
}
