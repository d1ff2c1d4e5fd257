/*
 * Converts AdMatrixInfo.TemplateData between the model and a JSONObject: a show time and a delay
 * time, both longs, plus a data string. The numbers are read with optLong, default to 0, and are
 * written only when nonzero. The string defaults to "", has the text "null" mapped to "", and is
 * written only when non-empty. The data string is copied as text; its contents are not parsed
 * here.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TemplateDataJson implements JsonConverter {
  public static void decodeFields(AdMatrixInfo.TemplateData model, JSONObject json) {
    if (json == null) {
      return;
    }

    // Both times use optLong, so large values are kept in full; a missing or non-numeric value
    // gives 0.
    model.templateShowTime = json.optLong(StringHelper.getString(""));
    model.templateDelayTime = json.optLong(StringHelper.getString(""));
    model.data = json.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(model.data)) {
      model.data = "";
    }
  }

  public static JSONObject encodeFields(AdMatrixInfo.TemplateData parserJson, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    // One long local serves both time fields; a show time of 3000 with a delay of 0 writes only
    // the show-time key.
    long l = parserJson.templateShowTime;
    if (l != 0L) {
      JsonUtils.putValue(json, StringHelper.getString(""), parserJson.templateShowTime);
    }

    l = parserJson.templateDelayTime;
    if (l != 0L) {
      JsonUtils.putValue(json, StringHelper.getString(""), parserJson.templateDelayTime);
    }

    String data = parserJson.data;
    if (data != null && !data.equals("")) {
      JsonUtils.putValue(json, StringHelper.getString(""), parserJson.data);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel parserJson, JSONObject json) {
    decodeFields((AdMatrixInfo.TemplateData)parserJson, json);
  }

  @Override
  public final JSONObject toJson(JsonModel parserJson, JSONObject json) {
    return encodeFields((AdMatrixInfo.TemplateData) parserJson, json);
  }
}
