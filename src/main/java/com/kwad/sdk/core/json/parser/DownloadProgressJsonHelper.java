/*
 * Converts a DownloadProgressInfo, two doubles, an int status and two long byte counts, to and
 * from a JSONObject using keys from StringHelper.getString. The write side omits any field equal
 * to zero, and the read side assigns every field, so a zero count survives a round trip as an
 * absent key. parseJson and toJson cast the model and forward to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppDownloadHandler.DownloadProgressInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class DownloadProgressJsonHelper implements JsonConverter {
  public static void readFields(DownloadProgressInfo downloadProgressInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // Unlike the int and long reads, optDouble returns NaN, not 0, when the key is missing or not
    // numeric, so progress and speed become NaN for an object that lacks them.
    downloadProgressInfo.progress = jSONObject.optDouble(StringHelper.getString(""));
    downloadProgressInfo.status = jSONObject.optInt(StringHelper.getString(""));
    downloadProgressInfo.totalBytes = jSONObject.optLong(StringHelper.getString(""));
    downloadProgressInfo.soFarBytes = jSONObject.optLong(StringHelper.getString(""));
    downloadProgressInfo.speed = jSONObject.optDouble(StringHelper.getString(""));
  }

  public static JSONObject writeFields(DownloadProgressInfo downloadProgressInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // NaN compares unequal to 0.0, so only an exact zero is skipped here; for example, a progress
    // of 0.5 is written and 0.0 is not.
    double progress = downloadProgressInfo.progress;
    if (progress != 0.0d) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), progress);
    }
    int status = downloadProgressInfo.status;
    if (status != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), status);
    }
    long totalBytes = downloadProgressInfo.totalBytes;
    // Byte counts of 0 are omitted and come back as 0 from optLong.
    if (totalBytes != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), totalBytes);
    }
    long soFarBytes = downloadProgressInfo.soFarBytes;
    if (soFarBytes != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), soFarBytes);
    }
    double speed = downloadProgressInfo.speed;
    if (speed != 0.0d) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), speed);
    }
    return jSONObject;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
    readFields((DownloadProgressInfo) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return writeFields((DownloadProgressInfo) jsonModel, jSONObject);
  }
}
