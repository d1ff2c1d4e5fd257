/*
 * Serializes a CommercialReportModel, a report record with a status, a URL, scene and event names,
 * event parameters as text, and an event type and count. readFromJson reads each field with the
 * optInt/optString defaults and turns the text "null" into "". writeToJson writes only the
 * non-default fields into the given object, or into a new one. Because both sides use the same
 * defaults, an omitted key reads back as the value that caused it to be omitted. parseJson and
 * toJson cast the JsonModel and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.template.CommercialReportModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class CommercialReportJsonParser
  implements JsonConverter
{
  public static void readFromJson(CommercialReportModel paramCommercialReportModel, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // status, eventType and eventCount come from optInt, so a missing or unconvertible value
    // becomes 0.
    paramCommercialReportModel.status = paramJSONObject.optInt(StringHelper.getString(""));
    paramCommercialReportModel.url = paramJSONObject.optString(StringHelper.getString(""));
    // A JSON null or the literal string "null" becomes "", so the string fields are never null
    // after a read.
    if (JSONObject.NULL.toString().equals(paramCommercialReportModel.url)) {
      paramCommercialReportModel.url = "";
    }
    paramCommercialReportModel.sceneName = paramJSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(paramCommercialReportModel.sceneName)) {
      paramCommercialReportModel.sceneName = "";
    }
    paramCommercialReportModel.eventName = paramJSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(paramCommercialReportModel.eventName)) {
      paramCommercialReportModel.eventName = "";
    }
    paramCommercialReportModel.eventParams = paramJSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(paramCommercialReportModel.eventParams)) {
      paramCommercialReportModel.eventParams = "";
    }
    paramCommercialReportModel.eventType = paramJSONObject.optInt(StringHelper.getString(""));
    paramCommercialReportModel.eventCount = paramJSONObject.optInt(StringHelper.getString(""));
  }
  
  /**
   * Returns the filled object; if a non-null object is passed in, it is changed in place.
   */
  public static JSONObject writeToJson(CommercialReportModel paramCommercialReportModel, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // The local is reused for status, eventType and eventCount, and each is written only when
    // non-zero.
    int status = paramCommercialReportModel.status;
    if (status != 0) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), status);
    }
    // The local holds url, sceneName, eventName and eventParams in turn; a null or empty value is
    // left out.
    String url = paramCommercialReportModel.url;
    if ((url != null) && (!url.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramCommercialReportModel.url);
    }
    url = paramCommercialReportModel.sceneName;
    if ((url != null) && (!url.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramCommercialReportModel.sceneName);
    }
    url = paramCommercialReportModel.eventName;
    if ((url != null) && (!url.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramCommercialReportModel.eventName);
    }
    url = paramCommercialReportModel.eventParams;
    if ((url != null) && (!url.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramCommercialReportModel.eventParams);
    }
    status = paramCommercialReportModel.eventType;
    if (status != 0) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), status);
    }
    status = paramCommercialReportModel.eventCount;
    if (status != 0) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), status);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // A model of any other type causes ClassCastException.
    readFromJson((CommercialReportModel)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeToJson((CommercialReportModel)paramJsonModel, paramJSONObject);
  }
}
