/*
 * Converts a WebViewJsHandler.WebViewErrorInfo to and from a flat JSON object. It holds two ints,
 * a long errorTime and a boolean isFatal. The writer omits zero and false values, and the reader
 * maps missing keys back to them.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebViewJsHandler.WebViewErrorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class WebViewErrorInfoJsonParser
  implements JsonConverter
{
  public static void readErrorInfo(WebViewErrorInfo paramWebViewErrorInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // errorCode and errorLine use optInt, so missing or non-numeric values become 0.
    paramWebViewErrorInfo.errorCode = paramJSONObject.optInt(StringHelper.getString(""));
    paramWebViewErrorInfo.errorLine = paramJSONObject.optInt(StringHelper.getString(""));
    // optLong keeps values beyond int range; 3000000000 reads intact here, while optInt would not
    // hold it.
    paramWebViewErrorInfo.errorTime = paramJSONObject.optLong(StringHelper.getString(""));
    paramWebViewErrorInfo.isFatal = paramJSONObject.optBoolean(StringHelper.getString(""));
  }
  
  public static JSONObject writeErrorInfo(WebViewErrorInfo paramWebViewErrorInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    if (paramWebViewErrorInfo.errorCode != 0) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramWebViewErrorInfo.errorCode);
    }
    if (paramWebViewErrorInfo.errorLine != 0) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramWebViewErrorInfo.errorLine);
    }
    // The check uses 0L to match the long field; a zero time is omitted and reads back as 0.
    if (paramWebViewErrorInfo.errorTime != 0L) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramWebViewErrorInfo.errorTime);
    }
    // isFatal appears in the output only when true.
    if (paramWebViewErrorInfo.isFatal) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramWebViewErrorInfo.isFatal);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readErrorInfo((WebViewErrorInfo) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeErrorInfo((WebViewErrorInfo) paramJsonModel, paramJSONObject);
  }
}
