/*
 * Reads and writes the single openPresenter flag of AdWebViewHandler.OpenPageParams as JSON. The
 * static methods hold the logic, and the interface overrides cast the generic model and delegate
 * to them.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.AdWebViewHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class RewardFlagJsonParser implements JsonConverter {
   public static void parseJson(AdWebViewHandler.OpenPageParams params, JSONObject json) {
      if (json != null) {
         // optBoolean yields false when the key is missing or its value cannot be read as a
         // boolean.
         params.openPresenter = json.optBoolean(StringHelper.getString(""));
      }
   }

   public static JSONObject toJson(AdWebViewHandler.OpenPageParams params, JSONObject json) {
      JSONObject out = json;
      if (json == null) {
         out = new JSONObject();
      }

      // Only true is written; a false flag leaves no key, which parses back to false, so the round
      // trip still holds.
      if (params.openPresenter) {
         JsonUtils.putValue(out, StringHelper.getString(""), params.openPresenter);
      }

      return out;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      AdWebViewHandler.OpenPageParams params = (AdWebViewHandler.OpenPageParams)model;
      parseJson(params, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((AdWebViewHandler.OpenPageParams)model, json);
   }
}
