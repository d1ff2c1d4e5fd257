/*
 * Carries one sensor reading: a type, a timestamp and a list of float values, serialized to and
 * from JSON. The scalar fields go through writeFields and readFields. The value list is only added
 * to the output by the afterToJson override that toJson calls.
 */
package com.kwad.sdk.device.info;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class SensorData extends JsonParsable implements JsonModel {

  public int sensorType;
  public List<Float> sensorValues;
  public long timestamp;

  public SensorData() {
    this.sensorType = -1;
    // Starts empty rather than null, so afterToJson always has a list to write.
    this.sensorValues = new ArrayList<Float>();
    this.timestamp = 0;
  }
  private void readFields(final SensorData data, final JSONObject json) {
    if (json == null) {
      return;
    }
    // optInt and optLong read absent keys as 0. parseJson leaves sensorValues as it was.
    data.sensorType = json.optInt(StringHelper.getString(""));
    data.timestamp = json.optLong(StringHelper.getString(""));
    super.afterToJson(json);
  }

  public static JSONObject writeFields(final SensorData data, final JSONObject json) {
    JsonUtils.putValue(json, StringHelper.getString(""), data.sensorType);
    JsonUtils.putValue(json, StringHelper.getString(""), data.timestamp);
    return json;
  }

  @Override
  public final void afterToJson(final JSONObject ret) {
    super.afterToJson(ret);
    JsonUtils.putValue(ret, StringHelper.getString(""), this.sensorValues);
  }

  @Override
  public final void parseJson(@Nullable final JSONObject json) {
    readFields(this, json);
    super.afterParseJson(json);
  }

  @Override
  public final JSONObject toJson() {
    final JSONObject ret = writeFields(this, new JSONObject());
    afterToJson(ret);
    return ret;
  }
}
