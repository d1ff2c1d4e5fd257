package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.trace.counter.model.CounterRecord;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class DownloadTaskJsonHelper implements JsonConverter {
  public static void readFields(CounterRecord counterRecord, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    counterRecord.type = jSONObject.optInt(StringHelper.getString(""));
    counterRecord.name = jSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(counterRecord.name)) {
      counterRecord.name = "";
    }
    counterRecord.value = jSONObject.optInt(StringHelper.getString(""));
    counterRecord.threshold = jSONObject.optInt(StringHelper.getString(""));
    counterRecord.startTime = jSONObject.optLong(StringHelper.getString(""));
    counterRecord.endTime = jSONObject.optLong(StringHelper.getString(""));
  }

  public static JSONObject writeFields(CounterRecord counterRecord, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    int i = counterRecord.type;
    if (i != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), i);
    }
    String str = counterRecord.name;
    if (str != null && !str.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), counterRecord.name);
    }
    int i2 = counterRecord.value;
    if (i2 != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), i2);
    }
    int i3 = counterRecord.threshold;
    if (i3 != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), i3);
    }
    long j = counterRecord.startTime;
    if (j != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), j);
    }
    long j2 = counterRecord.endTime;
    if (j2 != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), j2);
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
