package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.a.CommercialEventBuilder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class DownloadRecordJsonHelper implements JsonConverter {
  public static void readFields(CommercialEventBuilder commercialEventBuilder, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    commercialEventBuilder.status = jSONObject.optInt(StringHelper.getString(""));
    commercialEventBuilder.url = jSONObject.optString(StringHelper.getString(""));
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
    commercialEventBuilder.startTime = jSONObject.optLong(StringHelper.getString(""));
    commercialEventBuilder.downloadTime = jSONObject.optLong(StringHelper.getString(""));
    commercialEventBuilder.endTime = jSONObject.optLong(StringHelper.getString(""));
    commercialEventBuilder.errorCode = jSONObject.optInt(StringHelper.getString(""));
    commercialEventBuilder.errorType = jSONObject.optInt(StringHelper.getString(""));
  }

  public static JSONObject writeFields(CommercialEventBuilder commercialEventBuilder, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    int i = commercialEventBuilder.status;
    if (i != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), i);
    }
    String str = commercialEventBuilder.url;
    if (str != null && !str.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), commercialEventBuilder.url);
    }
    String str2 = commercialEventBuilder.refUrl;
    if (str2 != null && !str2.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), commercialEventBuilder.refUrl);
    }
    String str3 = commercialEventBuilder.downloadId;
    if (str3 != null && !str3.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), commercialEventBuilder.downloadId);
    }
    String str4 = commercialEventBuilder.source;
    if (str4 != null && !str4.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), commercialEventBuilder.source);
    }
    String str5 = commercialEventBuilder.channel;
    if (str5 != null && !str5.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), commercialEventBuilder.channel);
    }
    long j = commercialEventBuilder.startTime;
    if (j != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), j);
    }
    long j2 = commercialEventBuilder.downloadTime;
    if (j2 != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), j2);
    }
    long j3 = commercialEventBuilder.endTime;
    if (j3 != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), j3);
    }
    int i2 = commercialEventBuilder.errorCode;
    if (i2 != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), i2);
    }
    int i3 = commercialEventBuilder.errorType;
    if (i3 != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), i3);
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
