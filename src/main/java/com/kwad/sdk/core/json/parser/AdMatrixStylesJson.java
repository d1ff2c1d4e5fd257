/*
 * Converts AdMatrixInfo.Styles, whose only field is a list of AdMatrixInfo.MatrixTemplate, between
 * the model and a JSONObject. Decoding builds each template by handing one array element to that
 * template's own parseJson, so nested parsing is delegated. Encoding passes the whole list to
 * JsonUtils.putValue, with no emptiness check of the kind applied to scalar fields elsewhere.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdMatrixStylesJson implements JsonConverter {
  public static void decodeFields(AdMatrixInfo.Styles model, JSONObject json) {
    if (json == null) {
      return;
    }

    // The list is replaced before the array is read, so a missing or non-array key yields an empty
    // list and earlier contents are dropped.
    model.templateList = new ArrayList<>();
    JSONArray jSONArray = json.optJSONArray(StringHelper.getString(""));
    if (jSONArray != null) {
      for (int i = 0; i < jSONArray.length();i++) {
        AdMatrixInfo.MatrixTemplate item = new AdMatrixInfo.MatrixTemplate();
        // optJSONObject gives null for an element that is not an object, yet the template is still
        // created and added, so the list size matches the array length.
        item.parseJson(jSONArray.optJSONObject(i));
        model.templateList.add(item);
      }
    }
  }

  public static JSONObject encodeFields(AdMatrixInfo.Styles parserJson, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    // The list is written as is, even when empty.
    JsonUtils.putValue(json, StringHelper.getString(""), parserJson.templateList);
    return json;
  }

  @Override
  public final void parseJson(JsonModel parserJson, JSONObject json) {
    decodeFields((AdMatrixInfo.Styles)parserJson, json);
  }

  @Override
  public final JSONObject toJson(JsonModel parserJson, JSONObject json) {
    return encodeFields((AdMatrixInfo.Styles) parserJson, json);
  }
}
