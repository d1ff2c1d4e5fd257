/*
 * Maps a Backtrace, made of a list of BackTraceElement frames and an int frame value, to and from
 * JSON. readFromJson builds a new list from a JSON array and passes each entry to the element's
 * own parseJson. writeToJson stores the whole list under one key and writes the frame value only
 * when it is non-zero. The two JsonConverter methods cast the model and delegate to these static
 * methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.crash.message.Backtrace;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class BacktraceJsonParser
  implements JsonConverter
{
  public static void readFromJson(Backtrace paramBacktrace, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // The list is replaced even when the array key is absent, so after a read it is never null and
    // holds none of its earlier entries.
    paramBacktrace.mBacktraces = new ArrayList();
    Object localObject = paramJSONObject.optJSONArray(StringHelper.getString(""));
    if (localObject != null) {
      for (int i = 0; i < ((JSONArray)localObject).length(); i++)
      {
        BackTraceElement localBackTraceElement = new BackTraceElement();
        // optJSONObject returns null for an entry that is not an object, yet an element is still
        // created and added, so the list length always equals the array length.
        localBackTraceElement.parseJson(((JSONArray)localObject).optJSONObject(i));
        paramBacktrace.mBacktraces.add(localBackTraceElement);
      }
    }
    // A missing or non-numeric frame value reads as 0.
    paramBacktrace.mFrame = paramJSONObject.optInt(StringHelper.getString(""));
  }
  
  public static JSONObject writeToJson(Backtrace paramBacktrace, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Unlike the other fields, the list is written without any null or empty check.
    JsonUtils.putValue(localJSONObject, StringHelper.getString(""), paramBacktrace.mBacktraces);
    int frame = paramBacktrace.mFrame;
    if (frame != 0) {
      JsonUtils.putValue(localJSONObject, StringHelper.getString(""), frame);
    }
    return localJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFromJson((Backtrace)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeToJson((Backtrace)paramJsonModel, paramJSONObject);
  }
}
