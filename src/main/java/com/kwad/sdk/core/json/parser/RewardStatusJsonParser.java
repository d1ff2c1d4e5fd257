/*
 * Converts the single int status of StatusHandler.StatusParams to and from JSON. The overrides
 * cast the generic model and call the static read and write methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.StatusHandler.StatusParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class RewardStatusJsonParser
  implements JsonConverter
{
  public static void readStatus(StatusParams paramStatusParams, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // A missing or non-numeric status reads as 0, and a fraction truncates, so 1.8 gives 1.
    paramStatusParams.status = paramJSONObject.optInt(StringHelper.getString(""));
  }
  
  public static JSONObject writeStatus(StatusParams paramStatusParams, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Status 0 is not written, which keeps the round trip intact, since the reader restores a
    // missing key as 0; the same object is returned either way.
    if (paramStatusParams.status != 0) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramStatusParams.status);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readStatus((StatusParams) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeStatus((StatusParams) paramJsonModel, paramJSONObject);
  }
}
