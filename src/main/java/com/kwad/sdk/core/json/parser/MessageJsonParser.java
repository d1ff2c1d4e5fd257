/*
 * Converts a Message model to and from a JSONObject holding its one text field. The static pair
 * does the work; the JsonConverter overrides only cast the generic model and delegate, so passing
 * any other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.Message;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class MessageJsonParser implements JsonConverter {
   public static void parseJson(Message msg, JSONObject json) {
      // A null json leaves the model untouched rather than resetting its text.
      if (json != null) {
         // optString gives an empty string when the key is absent; a JSON null comes back as text
         // equal to JSONObject.NULL, which the next check turns into an empty string.
         msg.message = json.optString(StringHelper.getString(""));
         if (JSONObject.NULL.toString().equals(msg.message)) {
            msg.message = "";
         }

      }
   }

   public static JSONObject toJson(Message msg, JSONObject json) {
      JSONObject out = json;
      if (json == null) {
         out = new JSONObject();
      }

      // Null or empty text writes no key, and parsing that output restores it as an empty string.
      if (msg.message != null && !msg.message.equals("")) {
         JsonUtils.putValue(out, StringHelper.getString(""), msg.message);
      }

      return out;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      Message msg = (Message)model;
      parseJson(msg, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((Message)model, json);
   }
}
