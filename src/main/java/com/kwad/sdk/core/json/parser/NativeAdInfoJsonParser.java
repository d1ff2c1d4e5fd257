/*
 * Maps the one nested shake-info object of AdInfo.NativeAdInfo between JSON and the model. The
 * inner fields are not read here; that work is left to AdInfo.NativeAdShakeInfo's own parseJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class NativeAdInfoJsonParser
  implements JsonConverter
{
  public static void readShakeInfo(AdInfo.NativeAdInfo paramNativeAdInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // A fresh shakeInfo replaces any earlier one whenever the outer JSON is non-null, even if the
    // nested key is missing; in that case optJSONObject passes null to parseJson.
    paramNativeAdInfo.shakeInfo = new AdInfo.NativeAdShakeInfo();
    paramNativeAdInfo.shakeInfo.parseJson(paramJSONObject.optJSONObject(StringHelper.getString("")));
  }
  
  public static JSONObject writeShakeInfo(AdInfo.NativeAdInfo paramNativeAdInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    // Unlike the flat writers, this makes no default check, so how a null shakeInfo is handled is
    // up to JsonUtils.putJsonModel.
    JsonUtils.putJsonModel(paramJSONObject, StringHelper.getString(""), paramNativeAdInfo.shakeInfo);
    return paramJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readShakeInfo((AdInfo.NativeAdInfo) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeShakeInfo((AdInfo.NativeAdInfo) paramJsonModel, paramJSONObject);
  }
}
