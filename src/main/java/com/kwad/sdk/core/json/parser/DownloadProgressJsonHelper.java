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
    double d = downloadProgressInfo.progress;
    if (d != 0.0d) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), d);
    }
    int i = downloadProgressInfo.status;
    if (i != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), i);
    }
    long j = downloadProgressInfo.totalBytes;
    if (j != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), j);
    }
    long j2 = downloadProgressInfo.soFarBytes;
    if (j2 != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), j2);
    }
    double d2 = downloadProgressInfo.speed;
    if (d2 != 0.0d) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), d2);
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
