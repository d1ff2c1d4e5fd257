/*
 * Holds two boolean flags and converts them to and from a JSON object. fromJson keeps the defaults
 * (enabled false, active true) for empty input, missing keys or text that cannot be parsed.
 * toString returns an empty string if building the JSON fails.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class FlagConfig {
   public boolean enabled = false;
   public boolean active = true;

   @Override
   @NonNull
   public String toString() {
      try {
         JSONObject obj = new JSONObject();
         obj.put(StringHelper.getString(""), this.enabled);
         obj.put(StringHelper.getString(""), this.active);
         return obj.toString();
      } catch (Throwable e) {
         return "";
      }
   }

   /**
    * Malformed JSON makes the constructor throw before either flag is read, so both defaults stay
    * in place.
    */
   public static FlagConfig fromJson(String json) {
      FlagConfig config = new FlagConfig();
      if (TextUtils.isEmpty(json)) {
         return config;
      }

      try {
         JSONObject obj = new JSONObject(json);
         config.enabled = obj.optBoolean(StringHelper.getString(""), false);
         config.active = obj.optBoolean(StringHelper.getString(""), true);
      } catch (Throwable e) {
         // Error ignored.
      }

      return config;
   }
}
