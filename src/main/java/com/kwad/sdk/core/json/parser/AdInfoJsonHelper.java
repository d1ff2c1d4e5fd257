/*
 * Maps an AdInfoPayload to and from a JSONObject: an int mode, three string lists and a nested
 * HookSpec, each under a key from StringHelper.getString. readFields rebuilds every list and the
 * hook from scratch. writeFields puts the mode only when it is non-zero but hands the lists and
 * hook to JsonUtils without a check of its own. parseJson and toJson cast the JsonModel to
 * AdInfoPayload and forward to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.trace.report.AdInfoPayload;
import com.kwad.sdk.trace.report.HookSpec;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdInfoJsonHelper implements JsonConverter {
  public static void readFields(AdInfoPayload payload, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // optInt gives 0 for a missing or non-numeric mode, which is the same value writeFields leaves
    // out.
    payload.mode = jSONObject.optInt(StringHelper.getString(""));
    // The list is created before the array is looked up, so after a non-null object it is empty
    // rather than null when the key is missing. Each element is cast to String, so a number or
    // JSON null in the array throws ClassCastException.
    payload.paths = new ArrayList<>();
    JSONArray jSONArray = jSONObject.optJSONArray(StringHelper.getString(""));
    if (jSONArray != null) {
      for (int i = 0; i < jSONArray.length(); i++) {
        payload.paths.add((String) jSONArray.opt(i));
      }
    }
    // The hook is always a new HookSpec; a missing sub-object reaches its parseJson as null.
    payload.hook = new HookSpec();
    payload.hook.parseJson(jSONObject.optJSONObject(StringHelper.getString("")));
    // tags and classNames follow the same rule as paths: a fresh list with string elements copied
    // in array order.
    payload.tags = new ArrayList<>();
    JSONArray jSONArray2 = jSONObject.optJSONArray(StringHelper.getString(""));
    if (jSONArray2 != null) {
      for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
        payload.tags.add((String) jSONArray2.opt(i2));
      }
    }
    payload.classNames = new ArrayList<>();
    JSONArray jSONArray3 = jSONObject.optJSONArray(StringHelper.getString(""));
    if (jSONArray3 != null) {
      for (int i3 = 0; i3 < jSONArray3.length(); i3++) {
        payload.classNames.add((String) jSONArray3.opt(i3));
      }
    }
  }

  public static JSONObject writeFields(AdInfoPayload payload, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    int mode = payload.mode;
    // Zero is skipped, matching optInt's default on the way back in.
    if (mode != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), mode);
    }
    JsonUtils.putValue(jSONObject, StringHelper.getString(""), payload.paths);
    JsonUtils.putJsonModel(jSONObject, StringHelper.getString(""), payload.hook);
    JsonUtils.putValue(jSONObject, StringHelper.getString(""), payload.tags);
    JsonUtils.putValue(jSONObject, StringHelper.getString(""), payload.classNames);
    return jSONObject;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
    readFields((AdInfoPayload) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return writeFields((AdInfoPayload) jsonModel, jSONObject);
  }
}
