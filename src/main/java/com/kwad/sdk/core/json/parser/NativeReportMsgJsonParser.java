/*
 * Converts a NativeAdMonitor.NativeReportMsg, one int state and two strings, to and from a flat
 * JSON object. Reading turns absent values into 0 or "", and writing leaves out exactly those
 * values, so a round trip restores the same fields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.nativead.monitor.NativeAdMonitor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class NativeReportMsgJsonParser
  implements JsonConverter
{
  public static void readReportMsg(NativeAdMonitor.NativeReportMsg paramNativeReportMsg, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // A missing or non-numeric state reads as 0.
    paramNativeReportMsg.state = paramJSONObject.optInt(StringHelper.getString(""));
    // optString turns a JSON null into the text "null"; keep an empty string instead
    paramNativeReportMsg.containerType = paramJSONObject.optString(StringHelper.getString(""));
    // The literal string null is also mapped to "", because the comparison cannot tell it from a
    // JSON null.
    if (JSONObject.NULL.toString().equals(paramNativeReportMsg.containerType)) {
      paramNativeReportMsg.containerType = "";
    }
    paramNativeReportMsg.containerName = paramJSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(paramNativeReportMsg.containerName)) {
      paramNativeReportMsg.containerName = "";
    }
  }
  
  public static JSONObject writeReportMsg(NativeAdMonitor.NativeReportMsg paramNativeReportMsg, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // A state of 0 is skipped; the reader turns the missing key back into 0.
    if (paramNativeReportMsg.state != 0) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramNativeReportMsg.state);
    }
    // Null and "" containerType or containerName are skipped alike. A null field therefore reads
    // back as "" after a round trip, not as null.
    if ((paramNativeReportMsg.containerType != null) && (!paramNativeReportMsg.containerType.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramNativeReportMsg.containerType);
    }
    if ((paramNativeReportMsg.containerName != null) && (!paramNativeReportMsg.containerName.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramNativeReportMsg.containerName);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readReportMsg((NativeAdMonitor.NativeReportMsg) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeReportMsg((NativeAdMonitor.NativeReportMsg) paramJsonModel, paramJSONObject);
  }
}
