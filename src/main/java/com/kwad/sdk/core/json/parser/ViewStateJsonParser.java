/*
 * Maps the visible flag and the int type of a ViewState to and from JSON, with the JsonConverter
 * overrides casting the generic model and delegating to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.ViewState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ViewStateJsonParser implements JsonConverter {
   public static void parseJson(ViewState state, JSONObject json) {
      if (json != null) {
         // Missing or unreadable values reset visible to false and type to 0, so each parse of a
         // non-null json overwrites both fields.
         state.visible = json.optBoolean(StringHelper.getString(""));
         state.type = json.optInt(StringHelper.getString(""));
      }
   }

   public static JSONObject toJson(ViewState state, JSONObject json) {
      JSONObject out = json;
      if (json == null) {
         out = new JSONObject();
      }

      // Defaults are skipped: a ViewState with visible false and type 0 adds no keys to the
      // output.
      if (state.visible) {
         JsonUtils.putValue(out, StringHelper.getString(""), state.visible);
      }

      if (state.type != 0) {
         JsonUtils.putValue(out, StringHelper.getString(""), state.type);
      }

      return out;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      ViewState state = (ViewState)model;
      parseJson(state, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((ViewState)model, json);
   }
}
