/*
 * Converts a TemplateConfig to and from a JSONObject; it holds three strings: an H5 URL, its
 * version and its checksum. Decoding reads each with an empty-string default and turns the text
 * "null" into "". Encoding writes each string only when it is non-null and non-empty.
 * TemplateConfig values also appear nested inside SdkConfigData.TemplateConfigMap, which
 * TemplateConfigMapJson handles.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TemplateConfigJson implements JsonConverter {
  public static void decodeFields(TemplateConfig model, JSONObject json) {
    if (json == null) {
      return;
    }

    model.h5Url = json.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(model.h5Url)) {
      model.h5Url = "";
    }

    model.h5Version = json.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(model.h5Version)) {
      model.h5Version = "";
    }

    // The checksum is only copied as text; nothing here checks it against the URL's content.
    model.h5Checksum = json.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(model.h5Checksum)) {
      model.h5Checksum = "";
    }
  }

  public static JSONObject encodeFields(TemplateConfig parserJson, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    String h5Url = parserJson.h5Url;
    // A null or "" value is skipped, so a config with all three fields empty leaves the target
    // object unchanged.
    if (h5Url != null && !h5Url.equals("")) {
      JsonUtils.putValue(json, StringHelper.getString(""), parserJson.h5Url);
    }

    h5Url = parserJson.h5Version;
    if (h5Url != null && !h5Url.equals("")) {
      JsonUtils.putValue(json, StringHelper.getString(""), parserJson.h5Version);
    }

    h5Url = parserJson.h5Checksum;
    if (h5Url != null && !h5Url.equals("")) {
      JsonUtils.putValue(json, StringHelper.getString(""), parserJson.h5Checksum);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel parserJson, JSONObject json) {
    decodeFields((TemplateConfig)parserJson, json);
  }

  @Override
  public final JSONObject toJson(JsonModel parserJson, JSONObject json) {
    return encodeFields((TemplateConfig) parserJson, json);
  }
}
