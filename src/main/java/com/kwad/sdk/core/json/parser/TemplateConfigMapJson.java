/*
 * Converts SdkConfigData.TemplateConfigMap, which holds two nested TemplateConfig entries, to and
 * from a JSONObject. Decoding creates a new TemplateConfig for each entry and feeds it the
 * matching sub-object through its own parseJson. Encoding stores each nested model with
 * JsonUtils.putModel. Both nested fields are set whenever the outer object is non-null, even if
 * their keys are missing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TemplateConfigMapJson implements JsonConverter {
  public static void decodeFields(SdkConfigData.TemplateConfigMap model, JSONObject json) {
    if (json == null) {
      return;
    }

    // A fresh object replaces any earlier one; when the key is absent, optJSONObject yields null
    // and parseJson receives that null.
    model.couponOpenConfig = new TemplateConfig();
    model.couponOpenConfig.parseJson(json.optJSONObject(StringHelper.getString("")));

    model.couponInfoConfig = new TemplateConfig();
    model.couponInfoConfig.parseJson(json.optJSONObject(StringHelper.getString("")));
  }

  public static JSONObject encodeFields(SdkConfigData.TemplateConfigMap parserJson, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    // Neither nested config is null-checked before it is passed to putModel.
    JsonUtils.putModel(json, StringHelper.getString(""), parserJson.couponOpenConfig);
    JsonUtils.putModel(json, StringHelper.getString(""), parserJson.couponInfoConfig);
    return json;
  }

  @Override
  public final void parseJson(JsonModel parserJson, JSONObject json) {
    decodeFields((SdkConfigData.TemplateConfigMap)parserJson, json);
  }

  @Override
  public final JSONObject toJson(JsonModel parserJson, JSONObject json) {
    return encodeFields((SdkConfigData.TemplateConfigMap) parserJson, json);
  }
}
