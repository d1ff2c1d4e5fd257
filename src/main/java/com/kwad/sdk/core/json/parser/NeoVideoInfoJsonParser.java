/*
 * Moves the nested interaction-info object of AdMatrixInfo.NeoVideoInfo between JSON and the
 * model. Its contents are parsed by AdMatrixInfo.AdInteractionInfo's own parseJson and written
 * through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class NeoVideoInfoJsonParser
  implements JsonConverter
{
  public static void readInteractionInfo(AdMatrixInfo.NeoVideoInfo paramNeoVideoInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // A fresh interactionInfo is made for every non-null JSON. When the nested key is absent,
    // optJSONObject gives null to its parseJson.
    paramNeoVideoInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
    paramNeoVideoInfo.interactionInfo.parseJson(paramJSONObject.optJSONObject(StringHelper.getString("")));
  }
  
  public static JSONObject writeInteractionInfo(AdMatrixInfo.NeoVideoInfo paramNeoVideoInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    // The field goes to putJsonModel without a null or default check, and the same container is
    // returned.
    JsonUtils.putJsonModel(paramJSONObject, StringHelper.getString(""), paramNeoVideoInfo.interactionInfo);
    return paramJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readInteractionInfo((AdMatrixInfo.NeoVideoInfo) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeInteractionInfo((AdMatrixInfo.NeoVideoInfo) paramJsonModel, paramJSONObject);
  }
}
