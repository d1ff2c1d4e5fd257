/*
 * Converts a CounterRecord, an int type, a string name, int value and threshold, and long start
 * and end times, to and from a JSONObject keyed by StringHelper.getString. readFields assigns
 * every field, with 0 for missing numbers and "" for a missing or "null" name. writeFields writes
 * only non-zero numbers and a non-empty name, so the two are inverse up to those defaults. The
 * overrides cast the JsonModel to CounterRecord before forwarding.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.trace.counter.model.CounterRecord;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class DownloadTaskJsonHelper implements JsonConverter {
  /**
   * Returns early on null input, leaving the record as it was.
   */
  public static void readFields(CounterRecord counterRecord, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    counterRecord.type = jSONObject.optInt(StringHelper.getString(""));
    counterRecord.name = jSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(counterRecord.name)) {
      counterRecord.name = "";
    }
    // value and threshold use optInt, so a fractional or over-large JSON number is narrowed to
    // int, and a missing one becomes 0.
    counterRecord.value = jSONObject.optInt(StringHelper.getString(""));
    counterRecord.threshold = jSONObject.optInt(StringHelper.getString(""));
    counterRecord.startTime = jSONObject.optLong(StringHelper.getString(""));
    counterRecord.endTime = jSONObject.optLong(StringHelper.getString(""));
  }

  /**
   * Fills and returns the given object, or a new one when it is null. A record with value 0 and
   * threshold 10 writes only the threshold of those two.
   */
  public static JSONObject writeFields(CounterRecord counterRecord, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    int type = counterRecord.type;
    if (type != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), type);
    }
    String name = counterRecord.name;
    if (name != null && !name.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), counterRecord.name);
    }
    int value = counterRecord.value;
    if (value != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), value);
    }
    int threshold = counterRecord.threshold;
    if (threshold != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), threshold);
    }
    long startTime = counterRecord.startTime;
    if (startTime != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), startTime);
    }
    long endTime = counterRecord.endTime;
    if (endTime != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), endTime);
    }
    return jSONObject;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
    readFields((CounterRecord) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return writeFields((CounterRecord) jsonModel, jSONObject);
  }
}
