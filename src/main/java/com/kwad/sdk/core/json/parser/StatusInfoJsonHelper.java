/*
 * Maps a StatusInfo2's int id and status to and from a JSONObject under keys from
 * StringHelper.getString, with the JsonConverter overrides casting the model and forwarding to the
 * static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.StatusHandler.StatusInfo2;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class StatusInfoJsonHelper implements JsonConverter {
  /**
   * Null input leaves both fields untouched; otherwise optInt supplies 0 for a missing or
   * non-numeric value.
   */
  public static void readFields(StatusInfo2 statusInfo2, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    statusInfo2.id = jSONObject.optInt(StringHelper.getString(""));
    statusInfo2.status = jSONObject.optInt(StringHelper.getString(""));
  }

  /**
   * Fields equal to 0 are omitted, so an id of 0 and a status of 3 pass only the status to
   * JsonUtils.putValue, and reading the result back gives id 0 again.
   */
  public static JSONObject writeFields(StatusInfo2 statusInfo2, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    int id = statusInfo2.id;
    if (id != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), id);
    }
    int status = statusInfo2.status;
    if (status != 0) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), status);
    }
    return jSONObject;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
    readFields((StatusInfo2) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return writeFields((StatusInfo2) jsonModel, jSONObject);
  }
}
