/*
 * Converts AdMatrixInfo.ShakeInfo, made of two texts, two ints and two flags, to and from JSON.
 * parseJson replaces each field when given a non-null object, and toJson writes only values that
 * differ from their defaults. The JsonConverter overrides cast the generic model and delegate to
 * this static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ShakeInfoJsonParser implements JsonConverter {
   public static void parseJson(AdMatrixInfo.ShakeInfo info, JSONObject json) {
      if (json != null) {
         info.title = json.optString(StringHelper.getString(""));
         // A JSON null, or the literal string "null", arrives as the same text as JSONObject.NULL
         // and becomes empty.
         if (JSONObject.NULL.toString().equals(info.title)) {
            info.title = "";
         }

         info.subtitle = json.optString(StringHelper.getString(""));
         if (JSONObject.NULL.toString().equals(info.subtitle)) {
            info.subtitle = "";
         }

         // Missing or unreadable values give 0 for the ints and false for the flags, matching
         // exactly what toJson omits.
         info.acceleration = json.optInt(StringHelper.getString(""));
         info.clickDisabled = json.optBoolean(StringHelper.getString(""));
         info.componentIndex = json.optInt(StringHelper.getString(""));
         info.enable = json.optBoolean(StringHelper.getString(""));
      }
   }

   public static JSONObject toJson(AdMatrixInfo.ShakeInfo info, JSONObject json) {
      JSONObject out = json;
      if (json == null) {
         out = new JSONObject();
      }

      if (info.title != null && !info.title.equals("")) {
         JsonUtils.putValue(out, StringHelper.getString(""), info.title);
      }

      if (info.subtitle != null && !info.subtitle.equals("")) {
         JsonUtils.putValue(out, StringHelper.getString(""), info.subtitle);
      }

      if (info.acceleration != 0) {
         JsonUtils.putValue(out, StringHelper.getString(""), info.acceleration);
      }

      // False flags and zero ints are not written, so a ShakeInfo with enable false, clickDisabled
      // false and both ints 0 produces only its title keys, or none.
      if (info.clickDisabled) {
         JsonUtils.putValue(out, StringHelper.getString(""), info.clickDisabled);
      }

      if (info.componentIndex != 0) {
         JsonUtils.putValue(out, StringHelper.getString(""), info.componentIndex);
      }

      if (info.enable) {
         JsonUtils.putValue(out, StringHelper.getString(""), info.enable);
      }

      return out;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      AdMatrixInfo.ShakeInfo info = (AdMatrixInfo.ShakeInfo)model;
      parseJson(info, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((AdMatrixInfo.ShakeInfo)model, json);
   }
}
