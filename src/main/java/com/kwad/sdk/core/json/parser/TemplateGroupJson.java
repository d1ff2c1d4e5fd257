/*
 * Converts a HookSpec.CallSpec (a name, a static flag and a list of HookSpec.ParamSpec) to and
 * from a JSONObject. Decoding reads the name and flag with defaults of "" and false, then builds
 * one ParamSpec per array element through that type's own parseJson. Encoding writes the name only
 * when non-empty, the flag only when true, and the parameter list unconditionally.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.trace.report.HookSpec;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TemplateGroupJson implements JsonConverter {
  public static void decodeFields(HookSpec.CallSpec model, JSONObject json) {
    if (json == null) {
      return;
    }

    model.name = json.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(model.name)) {
      model.name = "";
    }
    // optBoolean gives false for a missing key, and a false flag is never written, so both cases
    // read back the same.
    model.isStatic = json.optBoolean(StringHelper.getString(""));

    // The list is replaced even when the array key is missing, giving an empty list rather than
    // keeping older entries.
    model.params = new ArrayList<>();
    JSONArray jSONArray = json.optJSONArray(StringHelper.getString(""));
    if (jSONArray != null) {
      for (int i = 0; i < jSONArray.length();i++) {
        HookSpec.ParamSpec item = new HookSpec.ParamSpec();
        // A non-object element passes null to parseJson, but the ParamSpec is still added, so list
        // positions line up with the array.
        item.parseJson(jSONArray.optJSONObject(i));
        model.params.add(item);
      }
    }
  }

  public static JSONObject encodeFields(HookSpec.CallSpec parserJson, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    String name = parserJson.name;
    if (name != null && !name.equals("")) {
      JsonUtils.putValue(json, StringHelper.getString(""), parserJson.name);
    }

    boolean isStatic = parserJson.isStatic;
    if (isStatic) {
      JsonUtils.putValue(json, StringHelper.getString(""), parserJson.isStatic);
    }

    // The parameter list is written with no emptiness check, unlike the name and flag.
    JsonUtils.putValue(json, StringHelper.getString(""), parserJson.params);
    return json;
  }

  @Override
  public final void parseJson(JsonModel parserJson, JSONObject json) {
    decodeFields((HookSpec.CallSpec)parserJson, json);
  }

  @Override
  public final JSONObject toJson(JsonModel parserJson, JSONObject json) {
    return encodeFields((HookSpec.CallSpec) parserJson, json);
  }
}
