/*
 * Reads and writes the templateId of a Template model as a single JSON string field, with
 * interface overrides that cast the generic model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.Template;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class TemplateJsonParser2 implements JsonConverter {
   public static void parseJson(Template template, JSONObject json) {
      if (json != null) {
         // A missing key gives an empty id; a JSON null gives "null", which is reset to empty
         // below.
         template.templateId = json.optString(StringHelper.getString(""));
         if (JSONObject.NULL.toString().equals(template.templateId)) {
            template.templateId = "";
         }

      }
   }

   public static JSONObject toJson(Template template, JSONObject json) {
      JSONObject out = json;
      if (json == null) {
         out = new JSONObject();
      }

      // A null or empty id writes nothing, so with a null json the result is an empty object.
      if (template.templateId != null && !template.templateId.equals("")) {
         JsonUtils.putValue(out, StringHelper.getString(""), template.templateId);
      }

      return out;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      Template template = (Template)model;
      parseJson(template, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((Template)model, json);
   }
}
