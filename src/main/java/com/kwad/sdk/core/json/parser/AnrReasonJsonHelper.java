/*
 * Serializes an AnrReason's three string fields, a tag and a short and long message, to and from a
 * JSONObject using keys from StringHelper.getString. Reading turns a missing key or a "null" value
 * into "". Writing omits null or empty strings, so a round trip keeps the text or lands on "". The
 * JsonConverter overrides cast to AnrReason and call the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AnrReasonJsonHelper implements JsonConverter {
  /**
   * Returns at once on a null object, leaving mTag, mShortMsg and mLongMsg untouched.
   */
  public static void readFields(AnrReason anrReason, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    anrReason.mTag = jSONObject.optString(StringHelper.getString(""));
    // JSONObject.NULL.toString() is "null", so this also clears a message that is literally the
    // text null.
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

  /**
   * Fills the caller's object, or a new one if it is null, and returns it. For example, a reason
   * with mTag "x" and both messages empty passes only the tag to JsonUtils.putValue.
   */
  public static JSONObject writeFields(AnrReason anrReason, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    String tag = anrReason.mTag;
    if (tag != null && !tag.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), anrReason.mTag);
    }
    String shortMsg = anrReason.mShortMsg;
    if (shortMsg != null && !shortMsg.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), anrReason.mShortMsg);
    }
    String longMsg = anrReason.mLongMsg;
    if (longMsg != null && !longMsg.equals("")) {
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
