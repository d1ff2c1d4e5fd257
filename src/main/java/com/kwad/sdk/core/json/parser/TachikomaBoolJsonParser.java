/*
 * Converts the single boolean value of a TachikomaBoolModel to and from JSON. A missing or
 * non-boolean value reads as false, and only true is written, so false is shown by the key being
 * absent. The JsonConverter methods cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaBoolModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TachikomaBoolJsonParser
  implements JsonConverter
{
  public static void readFromJson(TachikomaBoolModel paramTachikomaBoolModel, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // A null JSON object leaves the current value unchanged.
    paramTachikomaBoolModel.value = paramJSONObject.optBoolean(StringHelper.getString(""));
  }
  
  public static JSONObject writeToJson(TachikomaBoolModel paramTachikomaBoolModel, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    boolean bool = paramTachikomaBoolModel.value;
    // When the value is false nothing is written; readFromJson then restores false.
    if (bool) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), bool);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFromJson((TachikomaBoolModel)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeToJson((TachikomaBoolModel)paramJsonModel, paramJSONObject);
  }
}
