package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AnrReasonJsonHelper implements JsonConverter {
  public static void readFields(AnrReason anrReason, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    anrReason.mTag = jSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(anrReason.mTag)) {
      anrReason.mTag = "";
    }
    anrReason.mShortMsg = jSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(anrReason.mShortMsg)) {
      anrReason.mShortMsg = "";
    }
    anrReason.mLongMsg = jSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(anrReason.mLongMsg)) {
      anrReason.mLongMsg = "";
    }
  }

  public static JSONObject writeFields(AnrReason anrReason, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    String str = anrReason.mTag;
    if (str != null && !str.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), anrReason.mTag);
    }
    String str2 = anrReason.mShortMsg;
    if (str2 != null && !str2.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), anrReason.mShortMsg);
    }
    String str3 = anrReason.mLongMsg;
    if (str3 != null && !str3.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), anrReason.mLongMsg);
    }
    return jSONObject;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
    readFields((AnrReason) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return writeFields((AnrReason) jsonModel, jSONObject);
  }
}
