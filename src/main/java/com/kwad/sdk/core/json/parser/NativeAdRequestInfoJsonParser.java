/*
 * Carries the nested style-control object of StatusInfo.NativeAdRequestInfo between JSON and the
 * model. Parsing of the inner fields is left to the nested model's parseJson, and writing to
 * JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class NativeAdRequestInfoJsonParser
  implements JsonConverter
{
  public static void readStyleControl(StatusInfo.NativeAdRequestInfo paramNativeAdRequestInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // Once the outer JSON is non-null, a new nativeAdStyleControl always replaces the old one. If
    // the nested key is absent or not an object, optJSONObject hands null to its parseJson.
    paramNativeAdRequestInfo.nativeAdStyleControl = new StatusInfo.NativeAdStyleControl();
    paramNativeAdRequestInfo.nativeAdStyleControl.parseJson(paramJSONObject.optJSONObject(StringHelper.getString("")));
  }
  
  public static JSONObject writeStyleControl(StatusInfo.NativeAdRequestInfo paramNativeAdRequestInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    // The nested model is written without a null or default check, and the same object that was
    // passed in, or the new one, is returned.
    JsonUtils.putJsonModel(paramJSONObject, StringHelper.getString(""), paramNativeAdRequestInfo.nativeAdStyleControl);
    return paramJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readStyleControl((StatusInfo.NativeAdRequestInfo) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeStyleControl((StatusInfo.NativeAdRequestInfo) paramJsonModel, paramJSONObject);
  }
}
