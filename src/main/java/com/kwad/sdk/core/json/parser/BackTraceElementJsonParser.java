/*
 * Converts a crash stack frame model (BackTraceElement) to and from a JSONObject, one field per
 * key, with each key taken from StringHelper.getString. readFromJson fills the three string
 * fields, the long line number, the int index and the clustering flag, and turns a missing key
 * into "", 0 or false. writeToJson does the reverse but leaves out any field still at one of those
 * defaults, so writing and then reading gives back the same values. parseJson and toJson are the
 * JsonConverter entry points: they cast the JsonModel and hand it to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class BackTraceElementJsonParser
  implements JsonConverter
{
  /**
   * A null JSON object leaves the element unchanged, but a null element with a non-null object
   * throws NullPointerException at the first assignment.
   */
  public static void readFromJson(com.kwad.sdk.crash.message.BackTraceElement paramBackTraceElement, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramBackTraceElement.mLine = paramJSONObject.optString(StringHelper.getString(""));
    // optString returns the text "null" both for a JSON null value and for that literal string, so
    // either case becomes "", the same as a missing key.
    if (JSONObject.NULL.toString().equals(paramBackTraceElement.mLine)) {
      paramBackTraceElement.mLine = "";
    }
    paramBackTraceElement.mMethodName = paramJSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(paramBackTraceElement.mMethodName)) {
      paramBackTraceElement.mMethodName = "";
    }
    paramBackTraceElement.mFileName = paramJSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(paramBackTraceElement.mFileName)) {
      paramBackTraceElement.mFileName = "";
    }
    // optLong and optInt give 0 and optBoolean gives false when the key is missing or its value
    // cannot be converted.
    paramBackTraceElement.mLineNumber = paramJSONObject.optLong(StringHelper.getString(""));
    paramBackTraceElement.mIndex = paramJSONObject.optInt(StringHelper.getString(""));
    paramBackTraceElement.mNeedClustering = paramJSONObject.optBoolean(StringHelper.getString(""));
  }
  
  /**
   * Writes into the given object, or into a new one when it is null, and returns that object so
   * the result can be nested or extended.
   */
  public static JSONObject writeToJson(com.kwad.sdk.crash.message.BackTraceElement paramBackTraceElement, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // The local holds each string field in turn; null and empty values are skipped because
    // readFromJson rebuilds a missing key as "".
    String line = paramBackTraceElement.mLine;
    if ((line != null) && (!line.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramBackTraceElement.mLine);
    }
    line = paramBackTraceElement.mMethodName;
    if ((line != null) && (!line.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramBackTraceElement.mMethodName);
    }
    line = paramBackTraceElement.mFileName;
    if ((line != null) && (!line.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramBackTraceElement.mFileName);
    }
    // Zero numbers and a false flag are omitted for the same reason: reading restores exactly
    // those defaults.
    long l = paramBackTraceElement.mLineNumber;
    if (l != 0L) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), l);
    }
    int index = paramBackTraceElement.mIndex;
    if (index != 0) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), index);
    }
    if (paramBackTraceElement.mNeedClustering) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramBackTraceElement.mNeedClustering);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // Throws ClassCastException if the model is not a BackTraceElement.
    readFromJson((BackTraceElement)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeToJson((BackTraceElement)paramJsonModel, paramJSONObject);
  }
}
