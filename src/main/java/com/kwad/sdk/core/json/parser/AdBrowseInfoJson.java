/*
 * Maps the ad-browse settings of an AdStyleInfo.AdBrowseInfo (two integers and one string) to and
 * from a JSONObject. decodeFields reads each field with an opt* default, so an absent key becomes
 * 0 or "". encodeFields writes only values other than those defaults, so decoding its output
 * restores the same model. parseJson and toJson are the JsonConverter entry points; they cast the
 * generic model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdBrowseInfoJson implements JsonConverter {
  public static void decodeFields(AdStyleInfo.AdBrowseInfo model, JSONObject json) {
    // A null object leaves every model field as it was rather than resetting it to defaults.
    if (json == null) {
      return;
    }

    model.enableAdBrowse = json.optInt(StringHelper.getString(""));
    model.adBrowseDuration = json.optInt(StringHelper.getString(""));
    model.rewardDescription = json.optString(StringHelper.getString(""));
    // optString can return the text "null" for a JSON null; mapping that to "" makes an explicit
    // null behave like an absent key.
    if (JSONObject.NULL.toString().equals(model.rewardDescription)) {
      model.rewardDescription = "";
    }
  }

  public static JSONObject encodeFields(AdStyleInfo.AdBrowseInfo parserJson, JSONObject json) {
    // With a null target, a fresh object is built and returned; otherwise fields are added into
    // the caller's object.
    if (json == null) {
      json = new JSONObject();
    }

    int enableAdBrowse = parserJson.enableAdBrowse;
    // Zero is what decoding yields for a missing key, so skipping it keeps the output small
    // without changing the round trip.
    if (enableAdBrowse != 0) {
      JsonUtils.putValue(json, StringHelper.getString(""), parserJson.enableAdBrowse);
    }

    enableAdBrowse = parserJson.adBrowseDuration;
    if (enableAdBrowse != 0) {
      JsonUtils.putValue(json, StringHelper.getString(""), parserJson.adBrowseDuration);
    }

    String rewardDescription = parserJson.rewardDescription;
    if (rewardDescription != null &&  !rewardDescription.equals("")) {
      JsonUtils.putValue(json, StringHelper.getString(""), parserJson.rewardDescription);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel parserJson, JSONObject json) {
    decodeFields((AdStyleInfo.AdBrowseInfo)parserJson, json);
  }

  @Override
  public final JSONObject toJson(JsonModel parserJson, JSONObject json) {
    return encodeFields((AdStyleInfo.AdBrowseInfo) parserJson, json);
  }
}
