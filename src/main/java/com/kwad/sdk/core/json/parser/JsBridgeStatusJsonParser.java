/*
 * Converts the single int status of a JsBridgeStatusModel to and from JSON under a key from
 * StringHelper.getString. A missing key reads as 0, and a status of 0 is never written, so the two
 * directions agree. The JsonConverter methods cast the model and call the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.StatusBridgeHandler.JsBridgeStatusModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class JsBridgeStatusJsonParser
  implements JsonConverter
{
  public static void readFromJson(JsBridgeStatusModel paramJsBridgeStatusModel, JSONObject paramJSONObject)
  {
    // A null JSON object leaves the model's current status unchanged.
    if (paramJSONObject == null) {
      return;
    }
    paramJsBridgeStatusModel.status = paramJSONObject.optInt(StringHelper.getString(""));
  }
  
  public static JSONObject writeToJson(JsBridgeStatusModel paramJsBridgeStatusModel, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Zero is skipped because reading a missing key restores it.
    int status = paramJsBridgeStatusModel.status;
    if (status != 0) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), status);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFromJson((JsBridgeStatusModel)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeToJson((JsBridgeStatusModel)paramJsonModel, paramJSONObject);
  }
}
