/*
 * Reads and writes the two flat fields of AdInfo.NativeAdShakeInfo, an int acceleration and a
 * boolean enableShake. The JsonConverter overrides cast the model and delegate to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class NativeAdShakeInfoJsonParser
  implements JsonConverter
{
  public static void readShakeParams(AdInfo.NativeAdShakeInfo paramNativeAdShakeInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // optInt truncates a fractional number toward zero, so 2.7 reads as 2, and a missing or
    // non-numeric value reads as 0.
    paramNativeAdShakeInfo.acceleration = paramJSONObject.optInt(StringHelper.getString(""));
    paramNativeAdShakeInfo.enableShake = paramJSONObject.optBoolean(StringHelper.getString(""));
  }
  
  public static JSONObject writeShakeParams(AdInfo.NativeAdShakeInfo paramNativeAdShakeInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    // Zero and false are skipped. A reader maps the absent keys back to 0 and false, so nothing is
    // lost; acceleration 0 writes no key and reads back as 0.
    if (paramNativeAdShakeInfo.acceleration != 0) {
      JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramNativeAdShakeInfo.acceleration);
    }
    if (paramNativeAdShakeInfo.enableShake) {
      JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramNativeAdShakeInfo.enableShake);
    }
    return paramJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readShakeParams((AdInfo.NativeAdShakeInfo) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeShakeParams((AdInfo.NativeAdShakeInfo) paramJsonModel, paramJSONObject);
  }
}
