/*
 * Holds a pair of sample-count bounds that round-trip through JSON and can be fetched from the
 * shared config when the config service enables it. parseJson fills the fields through readFields,
 * and toJson builds a fresh object through writeFields; both then hand the JSON to the base class
 * hooks.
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

public final class SampleConfig extends JsonParsable implements JsonModel {
  public int minSamples;
  public int maxSamples;

  public SampleConfig() {
    // -1 marks a bound as unset, the same value readFields falls back to when a key is absent.
    this.minSamples = -1;
    this.maxSamples = -1;
  }

  private void readFields(final SampleConfig data, final JSONObject json) {
    if (json == null) {
      return;
    }
    data.minSamples = json.optInt(StringHelper.getString(""), -1);
    data.maxSamples = json.optInt(StringHelper.getString(""), -1);
    super.afterToJson(json);
  }

  public static JSONObject writeFields(final SampleConfig data, final JSONObject json) {
    JsonUtils.putValue(json, StringHelper.getString(""), data.minSamples);
    JsonUtils.putValue(json, StringHelper.getString(""), data.maxSamples);
    return json;
  }

  /**
   * Synchronized on the class. It returns null whenever the config service reports sample config
   * as disabled, so callers must handle null.
   */
  public static synchronized SampleConfig getConfig() {
    if (!ServiceProvider.get(ConfigService.class).isSampleConfigEnabled()) {
      return null;
    }
    return ConfigHelper.getSampleConfig();
  }

  @Override
  public final void parseJson(@Nullable final JSONObject json) {
    readFields(this, json);
    super.afterParseJson(json);
  }

  @Override
  public final JSONObject toJson() {
    final JSONObject ret = writeFields(this, new JSONObject());
    super.afterToJson(ret);
    return ret;
  }
}
