/*
 * Converts the single int state of a TachikomaStateModel to and from JSON. A missing or
 * unconvertible state reads as 0, and 0 is not written, so a write followed by a read keeps the
 * same value. parseJson and toJson cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaStateModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TachikomaStateJsonParser
  implements JsonConverter
{
  public static void readFromJson(TachikomaStateModel paramTachikomaStateModel, JSONObject paramJSONObject)
  {
    // A null JSON object leaves the existing state unchanged.
    if (paramJSONObject == null) {
      return;
    }
    paramTachikomaStateModel.state = paramJSONObject.optInt(StringHelper.getString(""));
  }
  
  public static JSONObject writeToJson(TachikomaStateModel paramTachikomaStateModel, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // A zero state produces no key; reading an object without the key gives 0 again.
    int state = paramTachikomaStateModel.state;
    if (state != 0) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), state);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFromJson((TachikomaStateModel)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeToJson((TachikomaStateModel)paramJsonModel, paramJSONObject);
  }
}
