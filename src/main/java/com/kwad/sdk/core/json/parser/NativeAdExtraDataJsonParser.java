/*
 * Converts a NativeAdExtraDataImpl to and from a flat JSON object holding two boolean flags and
 * two int values. The JsonConverter methods parseJson and toJson cast the generic model and hand
 * it to the static readExtraData and writeExtraData, which do all the work.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class NativeAdExtraDataJsonParser
  implements JsonConverter
{
  /**
   * A null JSON returns at once and leaves every field as it was. An absent or mistyped key falls
   * back to false or 0 through optBoolean and optInt.
   */
  public static void readExtraData(NativeAdExtraDataImpl paramNativeAdExtraDataImpl, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramNativeAdExtraDataImpl.enableShake = paramJSONObject.optBoolean(StringHelper.getString(""));
    paramNativeAdExtraDataImpl.enableRotate = paramJSONObject.optBoolean(StringHelper.getString(""));
    paramNativeAdExtraDataImpl.showLiveStatus = paramJSONObject.optInt(StringHelper.getString(""));
    paramNativeAdExtraDataImpl.showLiveStyle = paramJSONObject.optInt(StringHelper.getString(""));
  }
  
  /**
   * Writes into the given object, or into a new one when it is null, and returns it, so a caller's
   * own object is changed in place.
   */
  public static JSONObject writeExtraData(NativeAdExtraDataImpl paramNativeAdExtraDataImpl, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Fields still at false or 0 are left out, and any entry already under that key stays
    // untouched. Because readExtraData maps an absent key back to false or 0, a round trip keeps
    // them: showLiveStatus 0 writes nothing and reads back as 0.
    if (paramNativeAdExtraDataImpl.enableShake) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramNativeAdExtraDataImpl.enableShake);
    }
    if (paramNativeAdExtraDataImpl.enableRotate) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramNativeAdExtraDataImpl.enableRotate);
    }
    if (paramNativeAdExtraDataImpl.showLiveStatus != 0) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramNativeAdExtraDataImpl.showLiveStatus);
    }
    if (paramNativeAdExtraDataImpl.showLiveStyle != 0) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramNativeAdExtraDataImpl.showLiveStyle);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The cast throws ClassCastException unless the model is a NativeAdExtraDataImpl.
    readExtraData((NativeAdExtraDataImpl) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeExtraData((NativeAdExtraDataImpl) paramJsonModel, paramJSONObject);
  }
}
