/*
 * Converts the single name string of a NameParams to and from JSON. readFromJson turns a missing
 * key, a JSON null or the text "null" into "". writeToJson leaves out a null or empty name. The
 * JsonConverter methods cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.NameInfoHandler.NameParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class RewardNameJsonParser
  implements JsonConverter
{
  public static void readFromJson(NameParams paramNameParams, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramNameParams.name = paramJSONObject.optString(StringHelper.getString(""));
    // optString gives "null" for a JSON null value, and this check maps it to "".
    if (JSONObject.NULL.toString().equals(paramNameParams.name)) {
      paramNameParams.name = "";
    }
  }
  
  public static JSONObject writeToJson(NameParams paramNameParams, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    String name = paramNameParams.name;
    // A null name and an empty name both produce no key; either one reads back as "".
    if ((name != null) && (!name.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramNameParams.name);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFromJson((NameParams)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeToJson((NameParams)paramJsonModel, paramJSONObject);
  }
}
