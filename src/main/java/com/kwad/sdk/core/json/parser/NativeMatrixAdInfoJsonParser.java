/*
 * Maps the nested interaction-info object of AdMatrixInfo.NativeMatrixAdInfo between JSON and the
 * model. The inner object is handed to AdMatrixInfo.AdInteractionInfo's own parseJson, and
 * JsonUtils.putJsonModel writes it back.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class NativeMatrixAdInfoJsonParser
  implements JsonConverter
{
  public static void readInteractionInfo(AdMatrixInfo.NativeMatrixAdInfo paramNativeMatrixAdInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // Any previous interactionInfo is discarded when the outer JSON is non-null. A missing nested
    // key still creates the object and passes null from optJSONObject into its parseJson.
    paramNativeMatrixAdInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
    paramNativeMatrixAdInfo.interactionInfo.parseJson(paramJSONObject.optJSONObject(StringHelper.getString("")));
  }
  
  public static JSONObject writeInteractionInfo(AdMatrixInfo.NativeMatrixAdInfo paramNativeMatrixAdInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    // No null check is made on interactionInfo; how that case is handled depends on
    // JsonUtils.putJsonModel.
    JsonUtils.putJsonModel(paramJSONObject, StringHelper.getString(""), paramNativeMatrixAdInfo.interactionInfo);
    return paramJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readInteractionInfo((AdMatrixInfo.NativeMatrixAdInfo) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeInteractionInfo((AdMatrixInfo.NativeMatrixAdInfo) paramJsonModel, paramJSONObject);
  }
}
