/*
 * Converts PreloadConfigs.PageLoadConfig between the model and a JSONObject: three string lists of
 * URLs and an integer load timeout. decodeFields rebuilds each list from its JSON array in array
 * order and reads the timeout with a 0 default. encodeFields writes all three lists
 * unconditionally through JsonUtils.putValue, but writes the timeout only when nonzero. For a
 * non-null object, missing arrays decode to empty lists rather than null.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.preload.PreloadConfigs.PageLoadConfig;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class PageLoadConfigJson implements JsonConverter {
  public static void decodeFields(PageLoadConfig model, JSONObject json) {
    if (json == null) {
      return;
    }

    // Each list is freshly allocated even when its key is absent, replacing any previous list on
    // the model.
    model.preloadUrls = new ArrayList<String>();
    JSONArray jSONArray =json.optJSONArray(StringHelper.getString(""));
    if (jSONArray != null) {
      for (int i = 0; i < jSONArray.length();i++) {
        // Elements are cast to String, so a non-string element such as a number or JSON null
        // throws ClassCastException partway through the decode.
        model.preloadUrls.add((String)jSONArray.opt(i));
      }
    }

    model.loadTimeout = json.optInt(StringHelper.getString(""));

    model.preloadH5Urls = new ArrayList<String>();
    // The same array local is reused for each key; every block checks for null again because each
    // array may be missing independently.
    jSONArray = json.optJSONArray(StringHelper.getString(""));
    if (jSONArray != null) {
      for (int i = 0; i < jSONArray.length();i++) {
        model.preloadH5Urls.add((String)jSONArray.opt(i));
      }
    }

    model.preloadResourceUrls = new ArrayList<String>();
    jSONArray = json.optJSONArray(StringHelper.getString(""));
    if (jSONArray != null) {
      for (int i = 0; i < jSONArray.length();i++) {
        model.preloadResourceUrls.add((String)jSONArray.opt(i));
      }
    }
  }

  public static JSONObject encodeFields(PageLoadConfig parserJson, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    // Lists are written with no emptiness check, unlike the timeout below.
    JsonUtils.putValue(json, StringHelper.getString(""), parserJson.preloadUrls);
    int loadTimeout = parserJson.loadTimeout;
    if (loadTimeout != 0) {
      JsonUtils.putValue(json, StringHelper.getString(""), parserJson.loadTimeout);
    }

    JsonUtils.putValue(json, StringHelper.getString(""), parserJson.preloadH5Urls);
    JsonUtils.putValue(json, StringHelper.getString(""), parserJson.preloadResourceUrls);
    return json;
  }

  @Override
  public final void parseJson(JsonModel parserJson, JSONObject json) {
    decodeFields((PageLoadConfig)parserJson, json);
  }

  @Override
  public final JSONObject toJson(JsonModel parserJson, JSONObject json) {
    return encodeFields((PageLoadConfig) parserJson, json);
  }
}
