/*
 * Converts the integer status of BridgeStateHandler.BridgeState to and from a JSONObject. A
 * missing status decodes to 0, and a status of 0 is never written, so a zero status and an absent
 * key are interchangeable. toJson and parseJson only cast the generic model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.BridgeStateHandler.BridgeState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class BridgeStateJson implements JsonConverter {
  public static void decodeFields(BridgeState bridgeState, JSONObject json) {
    if (json == null) {
      return;
    }

    // optInt also gives 0 when the value is not a number.
    bridgeState.status = json.optInt(StringHelper.getString(""));
  }

  public static JSONObject encodeFields(BridgeState parserJson, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    int status = parserJson.status;
    // Only nonzero values are written: status 1 produces one key, while status 0 leaves the object
    // without a status key.
    if (status != 0) {
      JsonUtils.putValue(json, StringHelper.getString(""), parserJson.status);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel parserJson, JSONObject json) {
    decodeFields((BridgeState)parserJson, json);
  }

  @Override
  public final JSONObject toJson(JsonModel parserJson, JSONObject json) {
    return encodeFields((BridgeState) parserJson, json);
  }
}
