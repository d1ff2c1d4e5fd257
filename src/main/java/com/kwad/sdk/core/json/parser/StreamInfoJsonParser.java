/*
 * Converts the four int fields of a StreamInfoModel (stream type, source, index and flag) to and
 * from JSON, each under its own key from StringHelper.getString. Reading gives 0 for any missing
 * or unconvertible value, and writing skips fields equal to 0. Writing into a given object changes
 * that object in place and returns it; a null object means a new one is created. parseJson and
 * toJson cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.request.model.StreamRequest.StreamInfoModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class StreamInfoJsonParser
  implements JsonConverter
{
  public static void readFromJson(StreamInfoModel paramStreamInfoModel, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // Each field is read on its own, so one bad value only zeroes that field.
    paramStreamInfoModel.streamType = paramJSONObject.optInt(StringHelper.getString(""));
    paramStreamInfoModel.streamSource = paramJSONObject.optInt(StringHelper.getString(""));
    paramStreamInfoModel.streamIndex = paramJSONObject.optInt(StringHelper.getString(""));
    paramStreamInfoModel.streamFlag = paramJSONObject.optInt(StringHelper.getString(""));
  }
  
  public static JSONObject writeToJson(StreamInfoModel paramStreamInfoModel, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // One local holds each of the four fields in turn before its non-zero check.
    int streamType = paramStreamInfoModel.streamType;
    if (streamType != 0) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), streamType);
    }
    streamType = paramStreamInfoModel.streamSource;
    if (streamType != 0) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), streamType);
    }
    streamType = paramStreamInfoModel.streamIndex;
    if (streamType != 0) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), streamType);
    }
    streamType = paramStreamInfoModel.streamFlag;
    if (streamType != 0) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), streamType);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFromJson((StreamInfoModel)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeToJson((StreamInfoModel)paramJsonModel, paramJSONObject);
  }
}
