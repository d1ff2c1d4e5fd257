/*
 * Converts a HookSpec to and from a JSONObject field by field, with each key taken from
 * StringHelper.getString. readFields fills the model and builds fresh nested CallSpec and HookSpec
 * instances that parse their own sub-objects. writeFields emits only scalar fields that differ
 * from their defaults and hands the two nested models to JsonUtils.putJsonModel. The JsonConverter
 * methods cast the model and forward to these static methods, so passing any other JsonModel type
 * throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.trace.report.HookSpec;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ActionConfigJsonHelper implements JsonConverter {
  /**
   * A null object returns early and leaves every field as it was. Otherwise each string field gets
   * optString's result, which is "" for a missing key, and a value equal to "null" (a JSON null or
   * that literal text) is replaced by "", so the string fields come out non-null.
   */
  public static void readFields(HookSpec hookSpec, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    hookSpec.path = jSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(hookSpec.path)) {
      hookSpec.path = "";
    }
    hookSpec.type = jSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(hookSpec.type)) {
      hookSpec.type = "";
    }
    // optBoolean yields false when the key is missing or is not a boolean.
    hookSpec.flag = jSONObject.optBoolean(StringHelper.getString(""));
    hookSpec.identifier = jSONObject.optString(StringHelper.getString(""));
    if (JSONObject.NULL.toString().equals(hookSpec.identifier)) {
      hookSpec.identifier = "";
    }
    // Both nested models are always replaced with new instances, even when their key is absent; in
    // that case optJSONObject passes null to parseJson.
    hookSpec.argument = new HookSpec.CallSpec();
    hookSpec.argument.parseJson(jSONObject.optJSONObject(StringHelper.getString("")));
    hookSpec.child = new HookSpec();
    hookSpec.child.parseJson(jSONObject.optJSONObject(StringHelper.getString("")));
  }

  /**
   * Writes into the given object, or a new one when it is null, and returns it. Skipping null,
   * empty and false values means a reader gets back the same defaults; for example, a null path is
   * omitted and reads back as "".
   */
  public static JSONObject writeFields(HookSpec hookSpec, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    String path = hookSpec.path;
    if (path != null && !path.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), hookSpec.path);
    }
    String type = hookSpec.type;
    if (type != null && !type.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), hookSpec.type);
    }
    boolean flag = hookSpec.flag;
    if (flag) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), flag);
    }
    String identifier = hookSpec.identifier;
    if (identifier != null && !identifier.equals("")) {
      JsonUtils.putValue(jSONObject, StringHelper.getString(""), hookSpec.identifier);
    }
    JsonUtils.putJsonModel(jSONObject, StringHelper.getString(""), hookSpec.argument);
    JsonUtils.putJsonModel(jSONObject, StringHelper.getString(""), hookSpec.child);
    return jSONObject;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
    readFields((HookSpec) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return writeFields((HookSpec) jsonModel, jSONObject);
  }
}
