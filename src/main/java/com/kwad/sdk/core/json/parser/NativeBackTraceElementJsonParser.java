/*
 * Converts a NativeBackTraceElement's two string fields, mBuildId and mPc, to and from JSON. Empty
 * strings stand for "no value" on both sides, so the reader and writer agree on what an absent key
 * means.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.crash.message.NativeBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class NativeBackTraceElementJsonParser
  implements JsonConverter
{
  /**
   * Absent keys yield an empty string through optString, never null.
   */
  public static void readBackTrace(NativeBackTraceElement paramNativeBackTraceElement, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // optString turns a JSON null into the text "null"; keep an empty string instead
    paramNativeBackTraceElement.mBuildId = paramJSONObject.optString(StringHelper.getString(""));
    // A real string value that is the literal text null is cleared too, because this check cannot
    // tell it apart from a JSON null.
    if (JSONObject.NULL.toString().equals(paramNativeBackTraceElement.mBuildId)) {
      paramNativeBackTraceElement.mBuildId = "";
    }
    paramNativeBackTraceElement.mPc = paramJSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(paramNativeBackTraceElement.mPc)) {
      paramNativeBackTraceElement.mPc = "";
    }
  }
  
  public static JSONObject writeBackTrace(NativeBackTraceElement paramNativeBackTraceElement, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Null and empty strings are both skipped. An element read from JSON without these keys has ""
    // in both fields and so writes back no keys.
    if ((paramNativeBackTraceElement.mBuildId != null) && (!paramNativeBackTraceElement.mBuildId.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramNativeBackTraceElement.mBuildId);
    }
    if ((paramNativeBackTraceElement.mPc != null) && (!paramNativeBackTraceElement.mPc.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramNativeBackTraceElement.mPc);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The model must be a NativeBackTraceElement or the cast throws.
    readBackTrace((NativeBackTraceElement) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeBackTrace((NativeBackTraceElement) paramJsonModel, paramJSONObject);
  }
}
