/*
 * Reads and writes the request fields of AdRequestData, two strings (requestId and requestType)
 * and two ints (adCount and pageIndex), as a flat JSON object. Values the reader treats as absent
 * ("" and 0) are exactly those the writer omits, so the two stay symmetric. The JsonConverter
 * overrides just cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.request.model.AdRequestData;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class RequestParamsJsonParser
  implements JsonConverter
{
  /**
   * Null JSON returns at once and leaves all four fields unchanged; otherwise every field is
   * overwritten.
   */
  public static void readRequestParams(AdRequestData paramAdRequestData, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // optString turns a JSON null into the text "null"; keep an empty string instead
    paramAdRequestData.requestId = paramJSONObject.optString(StringHelper.getString(""));
    // The literal text null in requestId or requestType is also cleared, since it matches
    // JSONObject.NULL's string form.
    if (JSONObject.NULL.toString().equals(paramAdRequestData.requestId)) {
      paramAdRequestData.requestId = "";
    }
    paramAdRequestData.requestType = paramJSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(paramAdRequestData.requestType)) {
      paramAdRequestData.requestType = "";
    }
    // Missing or non-numeric counts become 0, and fractions truncate, so 10.5 gives adCount 10.
    paramAdRequestData.adCount = paramJSONObject.optInt(StringHelper.getString(""));
    paramAdRequestData.pageIndex = paramJSONObject.optInt(StringHelper.getString(""));
  }
  
  public static JSONObject writeRequestParams(AdRequestData paramAdRequestData, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Null and "" strings are both skipped. A null requestId thus comes back as "" after writing
    // and reading again.
    if ((paramAdRequestData.requestId != null) && (!paramAdRequestData.requestId.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramAdRequestData.requestId);
    }
    if ((paramAdRequestData.requestType != null) && (!paramAdRequestData.requestType.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramAdRequestData.requestType);
    }
    // A count of 0 is left out. Negative values are still written because the test is != 0.
    if (paramAdRequestData.adCount != 0) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramAdRequestData.adCount);
    }
    if (paramAdRequestData.pageIndex != 0) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramAdRequestData.pageIndex);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readRequestParams((AdRequestData) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeRequestParams((AdRequestData) paramJsonModel, paramJSONObject);
  }
}
