/*
 * Reads and writes the list of angles held by AdMatrixInfo.SlideInfo, stored as a JSON array under
 * one key, with the interface overrides casting and delegating to the static methods.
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

public final class SlideInfoJsonParser implements JsonConverter {
   public static void parseJson(AdMatrixInfo.SlideInfo info, JSONObject json) {
      if (json != null) {
         // The list is replaced on every parse with a non-null json, so a missing or non-array
         // value leaves an empty list rather than the previous contents.
         info.angle = new ArrayList();
         JSONArray angles = json.optJSONArray(StringHelper.getString(""));
         if (angles != null) {
            for(int i = 0; i < angles.length(); ++i) {
               // Elements are cast straight to Integer, so the array must hold only int values;
               // any other element type throws ClassCastException.
               info.angle.add((Integer)angles.opt(i));
            }
         }

      }
   }

   public static JSONObject toJson(AdMatrixInfo.SlideInfo info, JSONObject json) {
      JSONObject out = json;
      if (json == null) {
         out = new JSONObject();
      }

      // The list goes to putValue with no null or empty check, unlike the scalar writes in the
      // other parsers.
      JsonUtils.putValue(out, StringHelper.getString(""), info.angle);
      return out;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      AdMatrixInfo.SlideInfo info = (AdMatrixInfo.SlideInfo)model;
      parseJson(info, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((AdMatrixInfo.SlideInfo)model, json);
   }
}
