/*
 * Converts the single int value of a TachikomaIntModel to and from JSON. Unlike the sibling
 * parsers, reading uses a default parsed from a StringHelper.getString string instead of 0, and
 * writing always emits the key. The JsonConverter methods cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaIntModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TachikomaIntJsonParser
  implements JsonConverter
{
  public static void readFromJson(TachikomaIntModel paramTachikomaIntModel, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // The default is parsed on every call, even when the key is present; if that string is not
    // integer text, new Integer throws NumberFormatException.
    paramTachikomaIntModel.value = paramJSONObject.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
  }
  
  public static JSONObject writeToJson(TachikomaIntModel paramTachikomaIntModel, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // The value is written even when it is 0, so the key is always present and a read never falls
    // back to the default.
    JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramTachikomaIntModel.value);
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFromJson((TachikomaIntModel)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeToJson((TachikomaIntModel)paramJsonModel, paramJSONObject);
  }
}
