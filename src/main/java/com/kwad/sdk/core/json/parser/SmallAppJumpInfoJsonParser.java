/*
 * Converts AdInfo.SmallAppJumpInfo, three text fields, to and from JSON. parseJson overwrites each
 * field and turns absent values into empty strings, and toJson writes back only the non-empty
 * ones. The JsonConverter overrides cast the generic model to this type and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class SmallAppJumpInfoJsonParser implements JsonConverter {
   public static void parseJson(AdInfo.SmallAppJumpInfo info, JSONObject json) {
      if (json != null) {
         info.smallAppJumpUrl = json.optString(StringHelper.getString(""));
         // optString returns "null" for a JSON null value, which would otherwise be stored as real
         // text; the check maps it, and the string "null" itself, to empty.
         if (JSONObject.NULL.toString().equals(info.smallAppJumpUrl)) {
            info.smallAppJumpUrl = "";
         }

         info.originId = json.optString(StringHelper.getString(""));
         if (JSONObject.NULL.toString().equals(info.originId)) {
            info.originId = "";
         }

         info.mediaSmallAppId = json.optString(StringHelper.getString(""));
         if (JSONObject.NULL.toString().equals(info.mediaSmallAppId)) {
            info.mediaSmallAppId = "";
         }

      }
   }

   /**
    * When json is non-null, the keys are added to that same object and it is returned; for
    * example, an info with only originId set adds exactly one key.
    */
   public static JSONObject toJson(AdInfo.SmallAppJumpInfo info, JSONObject json) {
      JSONObject out = json;
      if (json == null) {
         out = new JSONObject();
      }

      // Each field is written only when non-null and non-empty, so the URL, origin id and media
      // app id can each be absent independently.
      if (info.smallAppJumpUrl != null && !info.smallAppJumpUrl.equals("")) {
         JsonUtils.putValue(out, StringHelper.getString(""), info.smallAppJumpUrl);
      }

      if (info.originId != null && !info.originId.equals("")) {
         JsonUtils.putValue(out, StringHelper.getString(""), info.originId);
      }

      if (info.mediaSmallAppId != null && !info.mediaSmallAppId.equals("")) {
         JsonUtils.putValue(out, StringHelper.getString(""), info.mediaSmallAppId);
      }

      return out;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      AdInfo.SmallAppJumpInfo info = (AdInfo.SmallAppJumpInfo)model;
      parseJson(info, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((AdInfo.SmallAppJumpInfo)model, json);
   }
}
