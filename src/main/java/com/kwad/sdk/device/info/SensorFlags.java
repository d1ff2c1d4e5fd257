/*
 * Records a tri-state flag for each sensor kind and for one secure system setting, and serializes
 * the flags to and from JSON. The constructor fills the setting flag from the device settings, the
 * public setters fill the sensor flags, and toFlag maps each boolean to the stored code. parseJson
 * and toJson route through readFields and writeFields, as in the sibling models.
 */
package com.kwad.sdk.device.info;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class SensorFlags extends JsonParsable implements JsonModel {

  /**
   * Each flag holds a toFlag code, and 0 stays until a setter or parseJson assigns a value.
   */
  public int accelFlag;
  public int gyroFlag;
  public int magnetFlag;
  /**
   * lightFlag has no setter here, so only parseJson writes it.
   */
  public int lightFlag;
  public int secureSettingFlag;
  public int proximityFlag;
  public int pressureFlag;

  public SensorFlags(final Context context) {
    this.accelFlag = 0;
    this.gyroFlag = 0;
    this.magnetFlag = 0;
    this.lightFlag = 0;
    this.secureSettingFlag = 0;
    this.proximityFlag = 0;
    this.pressureFlag = 0;

    // With a null context, or if reading the setting throws, secureSettingFlag stays 0, meaning
    // not set.
    if (context != null) {
      try {
        // The setting defaults to 0 when absent, so a missing or zero setting gives flag 2 and any
        // positive value gives flag 1; for example, a stored 1 becomes flag 1.
        this.setSecureSettingFlag(Settings.Secure.getInt(context.getContentResolver(), StringHelper.getString(""), 0) > 0 ? true : false);
      } catch (final Throwable e) {
        // ignore
      }
    }
  }

  private void readFields(final SensorFlags data, final JSONObject json) {
    if (json == null) {
      return;
    }
    // Missing keys read as 0, which keeps the not-set meaning after parsing.
    data.accelFlag = json.optInt(StringHelper.getString(""));
    data.gyroFlag = json.optInt(StringHelper.getString(""));
    data.magnetFlag = json.optInt(StringHelper.getString(""));
    data.lightFlag = json.optInt(StringHelper.getString(""));
    data.secureSettingFlag = json.optInt(StringHelper.getString(""));
    data.proximityFlag = json.optInt(StringHelper.getString(""));
    data.pressureFlag = json.optInt(StringHelper.getString(""));
    super.afterParseJson(json);
  }

  public static JSONObject writeFields(final SensorFlags data, final JSONObject json) {
    JsonUtils.putValue(json, StringHelper.getString(""), data.accelFlag);
    JsonUtils.putValue(json, StringHelper.getString(""), data.gyroFlag);
    JsonUtils.putValue(json, StringHelper.getString(""), data.magnetFlag);
    JsonUtils.putValue(json, StringHelper.getString(""), data.lightFlag);
    JsonUtils.putValue(json, StringHelper.getString(""), data.secureSettingFlag);
    JsonUtils.putValue(json, StringHelper.getString(""), data.proximityFlag);
    JsonUtils.putValue(json, StringHelper.getString(""), data.pressureFlag);
    return json;
  }

  private void setSecureSettingFlag(final boolean secureSettingFlag) {
    this.secureSettingFlag = toFlag(secureSettingFlag);
  }

  // 1 for true, 2 for false; 0 means not set.
  public static int toFlag(final boolean flag) {
    if (flag) {
      return 1;
    }
    return 2;
  }

  public final void setAccelFlag(final boolean accelFlag) {
    this.accelFlag = toFlag(accelFlag);
  }

  public final void setGyroFlag(final boolean gyroFlag) {
    this.gyroFlag = toFlag(gyroFlag);
  }

  public final void setMagnetFlag(final boolean magnetFlag) {
    this.magnetFlag = toFlag(magnetFlag);
  }

  public final void setProximityFlag(final boolean proximityFlag) {
    this.proximityFlag = toFlag(proximityFlag);
  }

  public final void setPressureFlag(final boolean pressureFlag) {
    this.pressureFlag = toFlag(pressureFlag);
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
