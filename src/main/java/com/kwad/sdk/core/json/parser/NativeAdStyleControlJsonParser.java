/*
 * Reads and writes the enableShake and enableRotate flags of StatusInfo.NativeAdStyleControl as a
 * flat JSON object. The overrides cast the generic model to that type and pass it to the static
 * methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class NativeAdStyleControlJsonParser
  implements JsonConverter
{
  public static void readStyleControlParams(StatusInfo.NativeAdStyleControl paramNativeAdStyleControl, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // A missing key or a value that is not a boolean yields false, so enableShake and enableRotate
    // each end up false unless the JSON says true.
    paramNativeAdStyleControl.enableShake = paramJSONObject.optBoolean(StringHelper.getString(""));
    paramNativeAdStyleControl.enableRotate = paramJSONObject.optBoolean(StringHelper.getString(""));
  }
  
  public static JSONObject writeStyleControlParams(StatusInfo.NativeAdStyleControl paramNativeAdStyleControl, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    // Only true flags are written. A model with both flags false therefore adds no keys, and an
    // empty new JSONObject is returned when none was passed.
    if (paramNativeAdStyleControl.enableShake) {
      JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramNativeAdStyleControl.enableShake);
    }
    if (paramNativeAdStyleControl.enableRotate) {
      JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramNativeAdStyleControl.enableRotate);
    }
    return paramJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // Any other model type makes this cast throw ClassCastException.
    readStyleControlParams((StatusInfo.NativeAdStyleControl) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeStyleControlParams((StatusInfo.NativeAdStyleControl) paramJsonModel, paramJSONObject);
  }
}
