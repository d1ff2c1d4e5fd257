/*
 * Serializes the download-related fields of a CommercialEventBuilder, an int status, five strings,
 * three long times and two int error values, to and from a flat JSONObject under keys from
 * StringHelper.getString. readFields overwrites each field, substituting "" for missing or "null"
 * strings and 0 for missing numbers. writeFields writes only values that differ from those
 * defaults. Reading back what writeFields produced therefore restores every non-default field and
 * yields "" or 0 for the rest. The JsonConverter overrides cast the model to
 * CommercialEventBuilder and forward to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.a.CommercialEventBuilder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class DownloadRecordJsonHelper implements JsonConverter {
  /**
   * A null object leaves the builder unchanged. A non-null one resets all eleven fields, so a key
   * absent from the JSON clears any value set earlier.
   */
  public static void readFields(CommercialEventBuilder commercialEventBuilder, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    commercialEventBuilder.status = jSONObject.optInt(StringHelper.getString(""));
    commercialEventBuilder.url = jSONObject.optString(StringHelper.getString(""));
    // optString returns "" for a missing key, and this check also maps a JSON null, which
    // optString renders as "null", to "".
    if (JSONObject.NULL.toString().equals(commercialEventBuilder.url)) {
      commercialEventBuilder.url = "";
    }
    commercialEventBuilder.refUrl = jSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(commercialEventBuilder.refUrl)) {
      commercialEventBuilder.refUrl = "";
    }
    commercialEventBuilder.downloadId = jSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(commercialEventBuilder.downloadId)) {
      commercialEventBuilder.downloadId = "";
    }
    commercialEventBuilder.source = jSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(commercialEventBuilder.source)) {
      commercialEventBuilder.source = "";
    }
    commercialEventBuilder.channel = jSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(commercialEventBuilder.channel)) {
      commercialEventBuilder.channel = "";
    }
    // The three times are read as longs, so a value beyond int range is kept; a missing time reads
    // as 0.
    commercialEventBuilder.startTime = jSONObject.optLong(StringHelper.getString(""));
    commercialEventBuilder.downloadTime = jSONObject.optLong(StringHelper.getString(""));
    commercialEventBuilder.endTime = jSONObject.optLong(StringHelper.getString(""));
    commercialEventBuilder.errorCode = jSONObject.optInt(StringHelper.getString(""));
    commercialEventBuilder.errorType = jSONObject.optInt(StringHelper.getString(""));
  }

  /**
   * Returns the filled object, creating it when the argument is null. For example, a builder with
   * only status 2 and url "u" set passes just those two values to JsonUtils.putValue.
   */
  public static JSONObject writeFields(CommercialEventBuilder commercialEventBuilder, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    int status = commercialEventBuilder.status;
    if (status != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), status);
    }
    String url = commercialEventBuilder.url;
    if (url != null && !url.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), commercialEventBuilder.url);
    }
    String refUrl = commercialEventBuilder.refUrl;
    if (refUrl != null && !refUrl.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), commercialEventBuilder.refUrl);
    }
    String downloadId = commercialEventBuilder.downloadId;
    if (downloadId != null && !downloadId.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), commercialEventBuilder.downloadId);
    }
    String source = commercialEventBuilder.source;
    if (source != null && !source.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), commercialEventBuilder.source);
    }
    String channel = commercialEventBuilder.channel;
    if (channel != null && !channel.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), commercialEventBuilder.channel);
    }
    long startTime = commercialEventBuilder.startTime;
    // A zero time is treated as unset and left out.
    if (startTime != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), startTime);
    }
    long downloadTime = commercialEventBuilder.downloadTime;
    if (downloadTime != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), downloadTime);
    }
    long endTime = commercialEventBuilder.endTime;
    if (endTime != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), endTime);
    }
    int errorCode = commercialEventBuilder.errorCode;
    // Error code and type are likewise written only when non-zero, so after a round trip 0 cannot
    // be told apart from an absent value.
    if (errorCode != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), errorCode);
    }
    int errorType = commercialEventBuilder.errorType;
    if (errorType != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), errorType);
    }
    return jSONObject;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
    readFields((CommercialEventBuilder) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return writeFields((CommercialEventBuilder) jsonModel, jSONObject);
  }
}
