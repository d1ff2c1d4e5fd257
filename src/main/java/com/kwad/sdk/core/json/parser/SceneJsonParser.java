/*
 * Maps each field of a SceneImpl to and from a flat JSONObject, with its URL package, ad label,
 * splash data and native ad data nested as child objects. parseJson19 fills the scene from JSON
 * and toJson writes it back, skipping scalar fields at their default values. The JsonConverter
 * overrides cast the generic model and route to these two. Because defaults are left out on write
 * and missing keys read back as defaults, a written scalar reads back unchanged, apart from text
 * equal to "null", which returns empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class SceneJsonParser implements JsonConverter {
   public static void parseJson19(SceneImpl scene, JSONObject json) {
      if (json != null) {
         // A fresh URLPackage is made on every parse, replacing any earlier one, and its own
         // parseJson receives the child object, which is null when the key is absent or does not
         // hold an object.
         scene.urlPackage = new URLPackage();
         scene.urlPackage.parseJson(json.optJSONObject(StringHelper.getString("")));
         // Numeric fields read as 0 when their key is missing or its value is not numeric.
         scene.posId = json.optLong(StringHelper.getString(""));
         scene.entryScene = json.optLong(StringHelper.getString(""));
         scene.adNum = json.optInt(StringHelper.getString(""));
         scene.action = json.optInt(StringHelper.getString(""));
         scene.width = json.optInt(StringHelper.getString(""));
         scene.height = json.optInt(StringHelper.getString(""));
         scene.adStyle = json.optInt(StringHelper.getString(""));
         scene.screenOrientation = json.optInt(StringHelper.getString(""));
         // The label, splash and native extra data follow the URLPackage pattern: each is replaced
         // by a new object that parses its own child JSON.
         scene.mKsAdLabel = new AdLabelImpl();
         scene.mKsAdLabel.parseJson(json.optJSONObject(StringHelper.getString("")));
         scene.splashExtraData = new SplashExtraDataImpl();
         scene.splashExtraData.parseJson(json.optJSONObject(StringHelper.getString("")));
         scene.nativeAdExtraData = new NativeAdExtraDataImpl();
         scene.nativeAdExtraData.parseJson(json.optJSONObject(StringHelper.getString("")));
         // Each text field maps a JSON null, which optString returns as "null", to an empty
         // string; a missing key already yields an empty string.
         scene.promoteId = json.optString(StringHelper.getString(""));
         if (JSONObject.NULL.toString().equals(scene.promoteId)) {
            scene.promoteId = "";
         }

         scene.comment = json.optString(StringHelper.getString(""));
         if (JSONObject.NULL.toString().equals(scene.comment)) {
            scene.comment = "";
         }

         scene.userCommRateBuying = json.optLong(StringHelper.getString(""));
         scene.userCommRateSharing = json.optLong(StringHelper.getString(""));
         scene.backUrl = json.optString(StringHelper.getString(""));
         if (JSONObject.NULL.toString().equals(scene.backUrl)) {
            scene.backUrl = "";
         }

         scene.bidResponse = json.optString(StringHelper.getString(""));
         if (JSONObject.NULL.toString().equals(scene.bidResponse)) {
            scene.bidResponse = "";
         }

         scene.bidResponseV2 = json.optString(StringHelper.getString(""));
         if (JSONObject.NULL.toString().equals(scene.bidResponseV2)) {
            scene.bidResponseV2 = "";
         }

      }
   }

   /**
    * When json is non-null, keys are added to that same object and it is returned, so any keys it
    * already holds and that are not overwritten stay; otherwise a new object is returned.
    */
   public static JSONObject toJson(SceneImpl scene, JSONObject json) {
      JSONObject out = json;
      if (json == null) {
         out = new JSONObject();
      }

      // Nested models go to putModel with no check here, unlike the scalar fields below, which are
      // tested for defaults first.
      JsonUtils.putModel(out, StringHelper.getString(""), scene.urlPackage);
      // Zero numbers are skipped; for example posId 0 writes no key, and a later parse of that
      // output still reads 0.
      if (scene.posId != 0L) {
         JsonUtils.putValue(out, StringHelper.getString(""), scene.posId);
      }

      if (scene.entryScene != 0L) {
         JsonUtils.putValue(out, StringHelper.getString(""), scene.entryScene);
      }

      if (scene.adNum != 0) {
         JsonUtils.putValue(out, StringHelper.getString(""), scene.adNum);
      }

      if (scene.action != 0) {
         JsonUtils.putValue(out, StringHelper.getString(""), scene.action);
      }

      if (scene.width != 0) {
         JsonUtils.putValue(out, StringHelper.getString(""), scene.width);
      }

      if (scene.height != 0) {
         JsonUtils.putValue(out, StringHelper.getString(""), scene.height);
      }

      if (scene.adStyle != 0) {
         JsonUtils.putValue(out, StringHelper.getString(""), scene.adStyle);
      }

      if (scene.screenOrientation != 0) {
         JsonUtils.putValue(out, StringHelper.getString(""), scene.screenOrientation);
      }

      JsonUtils.putModel(out, StringHelper.getString(""), scene.mKsAdLabel);
      JsonUtils.putModel(out, StringHelper.getString(""), scene.splashExtraData);
      JsonUtils.putModel(out, StringHelper.getString(""), scene.nativeAdExtraData);
      // Text fields are written only when non-null and non-empty, so null and empty both read back
      // as empty.
      if (scene.promoteId != null && !scene.promoteId.equals("")) {
         JsonUtils.putValue(out, StringHelper.getString(""), scene.promoteId);
      }

      if (scene.comment != null && !scene.comment.equals("")) {
         JsonUtils.putValue(out, StringHelper.getString(""), scene.comment);
      }

      if (scene.userCommRateBuying != 0L) {
         JsonUtils.putValue(out, StringHelper.getString(""), scene.userCommRateBuying);
      }

      if (scene.userCommRateSharing != 0L) {
         JsonUtils.putValue(out, StringHelper.getString(""), scene.userCommRateSharing);
      }

      if (scene.backUrl != null && !scene.backUrl.equals("")) {
         JsonUtils.putValue(out, StringHelper.getString(""), scene.backUrl);
      }

      if (scene.bidResponse != null && !scene.bidResponse.equals("")) {
         JsonUtils.putValue(out, StringHelper.getString(""), scene.bidResponse);
      }

      if (scene.bidResponseV2 != null && !scene.bidResponseV2.equals("")) {
         JsonUtils.putValue(out, StringHelper.getString(""), scene.bidResponseV2);
      }

      return out;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      SceneImpl scene = (SceneImpl)model;
      parseJson19(scene, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      // Throws ClassCastException when the model is not a SceneImpl.
      return toJson((SceneImpl)model, json);
   }
}
