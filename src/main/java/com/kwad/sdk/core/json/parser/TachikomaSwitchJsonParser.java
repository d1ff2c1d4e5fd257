/*
 * Converts a TachikomaSwitchModel, a boolean enabled flag and an int value, to and from JSON.
 * Reading uses optBoolean and optInt, so missing data becomes false and 0. Writing leaves out each
 * field at its default on its own, so one field can be written while the other is not. The
 * JsonConverter methods cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.bridge.TachikomaSwitchBridge.TachikomaSwitchModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TachikomaSwitchJsonParser
  implements JsonConverter
{
  public static void readFromJson(TachikomaSwitchModel paramTachikomaSwitchModel, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // The two fields are read independently: a bad flag does not affect reading the value.
    paramTachikomaSwitchModel.enabled = paramJSONObject.optBoolean(StringHelper.getString(""));
    paramTachikomaSwitchModel.value = paramJSONObject.optInt(StringHelper.getString(""));
  }
  
  public static JSONObject writeToJson(TachikomaSwitchModel paramTachikomaSwitchModel, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Only a true flag is written; false is shown by the key being absent.
    boolean bool = paramTachikomaSwitchModel.enabled;
    if (bool) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), bool);
    }
    int value = paramTachikomaSwitchModel.value;
    // A value of 0 is skipped even when the flag is true.
    if (value != 0) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), value);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFromJson((TachikomaSwitchModel)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeToJson((TachikomaSwitchModel)paramJsonModel, paramJSONObject);
  }
}
