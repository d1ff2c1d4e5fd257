/*
 * Holds minimum, maximum and step integers supplied by the caller, reads them from and writes them
 * to JSON, and offers a class-level accessor for the shared instance. readFields is static and
 * overwrites every field, using -1 for any key the JSON lacks. toJson returns exactly the three
 * fields written by writeFields.
 */
package com.kwad.sdk.device.info;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.ConfigHelper;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ThresholdConfig extends JsonParsable implements JsonModel {

  public int minValue;
  public int maxValue;
  public int stepValue;

  public ThresholdConfig(final int minValue, final int maxValue, final int stepValue) {
    this.minValue = minValue;
    this.maxValue = maxValue;
    this.stepValue = stepValue;
  }

  /**
   * A null JSON leaves all three values untouched.
   */
  public static void readFields(final ThresholdConfig data, final JSONObject json) {
    if (json == null) {
      return;
    }
    data.minValue = json.optInt(StringHelper.getString(""), -1);
    data.maxValue = json.optInt(StringHelper.getString(""), -1);
    data.stepValue = json.optInt(StringHelper.getString(""), -1);
    return;
  }

  public static JSONObject writeFields(final ThresholdConfig data, final JSONObject json) {
    JsonUtils.putValue(json, StringHelper.getString(""), data.minValue);
    JsonUtils.putValue(json, StringHelper.getString(""), data.maxValue);
    JsonUtils.putValue(json, StringHelper.getString(""), data.stepValue);
    return json;
  }

  /**
   * Synchronized on the class. It yields null whenever the config service says threshold config is
   * disabled, and otherwise returns whatever the helper holds.
   */
  public static synchronized ThresholdConfig getConfig() {
    {
      if (!ServiceProvider.get(ConfigService.class).isThresholdConfigEnabled()) {
        return null;
      }
      return ConfigHelper.getThresholdConfig();
    }
  }

  @Override
  public final void parseJson(@Nullable final JSONObject json) {
    readFields(this, json);
    super.afterParseJson(json);
  }

  @Override
  public final JSONObject toJson() {
    return writeFields(this, new JSONObject());
  }
}
