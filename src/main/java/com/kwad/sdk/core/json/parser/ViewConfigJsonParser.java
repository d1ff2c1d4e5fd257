/*
 * Converts the enabled and closable flags, the int showTime and the long duration of a
 * TachikomaResult to and from JSON. parseJson overwrites all four fields when json is non-null,
 * falling back to false or 0. toJson writes only non-default values, adding them to the caller's
 * object if one is given.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaResult;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ViewConfigJsonParser implements JsonConverter {
   public static void parseJson(TachikomaResult tachikomaResult, JSONObject json) {
      if (json != null) {
         tachikomaResult.enabled = json.optBoolean(StringHelper.getString(""));
         tachikomaResult.closable = json.optBoolean(StringHelper.getString(""));
         // showTime and duration each fall back to 0 when their key is missing or their value is
         // not numeric.
         tachikomaResult.showTime = json.optInt(StringHelper.getString(""));
         tachikomaResult.duration = json.optLong(StringHelper.getString(""));
      }
   }

   public static JSONObject toJson(TachikomaResult tachikomaResult, JSONObject json) {
      JSONObject out = json;
      if (json == null) {
         out = new JSONObject();
      }

      // Only a true flag or non-zero number is written; for example enabled true, closable false,
      // showTime 0 and duration 5000 give two keys.
      if (tachikomaResult.enabled) {
         JsonUtils.putValue(out, StringHelper.getString(""), tachikomaResult.enabled);
      }

      if (tachikomaResult.closable) {
         JsonUtils.putValue(out, StringHelper.getString(""), tachikomaResult.closable);
      }

      if (tachikomaResult.showTime != 0) {
         JsonUtils.putValue(out, StringHelper.getString(""), tachikomaResult.showTime);
      }

      if (tachikomaResult.duration != 0L) {
         JsonUtils.putValue(out, StringHelper.getString(""), tachikomaResult.duration);
      }

      return out;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      TachikomaResult tachikomaResult = (TachikomaResult)model;
      parseJson(tachikomaResult, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((TachikomaResult)model, json);
   }
}
