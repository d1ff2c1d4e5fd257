/*
 * Converts the single title field of AdMatrixInfo.StyleInfo between the model and a JSONObject.
 * Decoding reads the title with an empty-string default and treats the text "null" as empty.
 * Encoding writes the title only when it is non-null and non-empty, which are exactly the values
 * decoding can tell apart from a missing key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdMatrixStyleInfoJson implements JsonConverter {
  public static void decodeFields(AdMatrixInfo.StyleInfo model, JSONObject json) {
    if (json == null) {
      return;
    }

    model.title = json.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(model.title)) {
      model.title = "";
    }
  }

  public static JSONObject encodeFields(AdMatrixInfo.StyleInfo parserJson, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    String title = parserJson.title;
    // A null title and an empty one are both left out, and both read back as "".
    if (title != null && !title.equals("")) {
      JsonUtils.putValue(json, StringHelper.getString(""), parserJson.title);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel parserJson, JSONObject json) {
    // The cast throws ClassCastException if this converter is given a different model type.
    decodeFields((AdMatrixInfo.StyleInfo)parserJson, json);
  }

  @Override
  public final JSONObject toJson(JsonModel parserJson, JSONObject json) {
    return encodeFields((AdMatrixInfo.StyleInfo) parserJson, json);
  }
}
