/*
 * Parses one ad's feature settings from a JSON object into public fields, writes them back in the
 * same shape, and offers static lookups keyed by an AdModel that tolerate missing data. The
 * constructor reads three parts: an item section (a list of ConfigItem entries, an AdFeatureConfig
 * and a flag), a detail section with four nested sub-objects, and top-level scalars. writeTo
 * rebuilds those same three parts. The per-ad accessors find the instance through getFeature and
 * fall back to a fixed default, or do nothing, when the model or its block is null. Three static
 * fields (timeout, retryCount, mode) are shared by all instances; parseGlobals or loadGlobals
 * fills them and saveGlobals hands them on.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class AdFeatureUtils {
   public int counter;
   public double durationMs;
   public boolean extended;
   public boolean featureEnabled;
   public int kind;
   public String target;
   public int targetCount;
   public boolean timed;
   public int level;
   public boolean toggle;
   public int variant;
   /**
    * Shared by all instances; it starts at 27000, and parseGlobals and loadGlobals replace it
    * using the same 27000 as their fallback.
    */
   public static long timeout = 27000L;
   /**
    * Shared by all instances; isMode compares it with 1, and parseGlobals and loadGlobals reset it
    * to 0 when its key is absent.
    */
   public static int mode;
   public boolean enabledSwitch;
   public int waitSec;
   public int maxCount;
   public boolean forced;
   public static int retryCount;
   public boolean visible;
   public boolean locked;
   /**
    * Built from the item section whenever that section exists, even if the section has no item
    * array; it stays null otherwise, so getConfig can return null.
    */
   public AdFeatureConfig config;

   public boolean active;
   public String name;
   public double rate;
   public int extraLevel;
   public int minCount;
   public double weight;
   /**
    * Never null after construction: it starts as an empty list and is replaced only when the item
    * section holds an array.
    */
   public ArrayList<ConfigItem> items;
   public int rateLimit;
   public double ratio;
   public boolean pending;

   /**
    * With a null argument only counter, active, pending and items are set, and every other field
    * keeps its Java default. maxCount is then 0, not the Integer.MAX_VALUE used when the detail
    * section exists but lacks that key; clampMaxCount treats both as no cap.
    */
   public AdFeatureUtils(JSONObject json) {
      this.counter = 0;
      this.active = false;
      this.pending = false;
      this.items = new ArrayList();
      if (json == null) {
         return;
      }

      JSONObject itemSection = json.optJSONObject(StringHelper.getString(""));
      if (itemSection != null) {
         JSONArray itemArray = itemSection.optJSONArray(StringHelper.getString(""));
         if (itemArray != null) {
            this.items = new ArrayList();

            // Entries that are not JSON objects are skipped rather than failing the parse, so the
            // list can be shorter than the array.
            for (int i = 0; i < itemArray.length(); ++i) {
               JSONObject itemJson = itemArray.optJSONObject(i);
               if (itemJson != null) {
                  ConfigItem item = new ConfigItem(itemJson);
                  this.items.add(item);
               }
            }
         }

         this.config = new AdFeatureConfig(itemSection);
         this.featureEnabled = itemSection.optBoolean(StringHelper.getString(""), false);
      }

      JSONObject detailSection = json.optJSONObject(StringHelper.getString(""));
      if (detailSection != null) {
         this.level = detailSection.optInt(StringHelper.getString(""), 0);
         this.name = detailSection.optString(StringHelper.getString(""), "");
         this.visible = detailSection.optBoolean(StringHelper.getString(""), false);
         this.variant = detailSection.optInt(StringHelper.getString(""), 0);
         this.kind = detailSection.optInt(StringHelper.getString(""), 0);
         this.maxCount = detailSection.optInt(StringHelper.getString(""), Integer.MAX_VALUE);
         this.minCount = detailSection.optInt(StringHelper.getString(""), 0);
         this.locked = detailSection.optBoolean(StringHelper.getString(""), false);
         JSONObject nestedSection = detailSection.optJSONObject(StringHelper.getString(""));
         if (nestedSection != null) {
            JSONObject forcedJson = nestedSection.optJSONObject(StringHelper.getString(""));
            if (forcedJson != null) {
               this.forced = forcedJson.optBoolean(StringHelper.getString(""));
               this.ratio = forcedJson.optDouble(StringHelper.getString(""), 0.0D);
               // A parsed ratio of -0.5 is stored as 0.0, so getRatio and getValueOf with type 1
               // get no negative value from JSON.
               if (this.ratio < 0.0D) {
                  this.ratio = 0.0D;
               }
            }

            JSONObject timedJson = nestedSection.optJSONObject(StringHelper.getString(""));
            if (timedJson != null) {
               this.timed = timedJson.optBoolean(StringHelper.getString(""));
               this.durationMs = timedJson.optDouble(StringHelper.getString(""), 0.0D);
               // A negative duration is stored as 0.0, the same clamp as for ratio.
               if (this.durationMs < 0.0D) {
                  this.durationMs = 0.0D;
               }

               this.target = timedJson.optString(StringHelper.getString(""));
               this.targetCount = timedJson.optInt(StringHelper.getString(""));
            }

            JSONObject switchJson = nestedSection.optJSONObject(StringHelper.getString(""));
            if (switchJson != null) {
               this.enabledSwitch = switchJson.optBoolean(StringHelper.getString(""));
               this.weight = switchJson.optDouble(StringHelper.getString(""), 0.0D);
            }

            // switchJson is reused for a second sub-object whose values go to toggle, rate and
            // rateLimit. rateLimit defaults to 5 when missing, matching the floor in getRateLimit.
            switchJson = nestedSection.optJSONObject(StringHelper.getString(""));
            if (switchJson != null) {
               this.toggle = switchJson.optBoolean(StringHelper.getString(""));
               this.rate = switchJson.optDouble(StringHelper.getString(""), 0.0D);
               this.rateLimit = switchJson.optInt(StringHelper.getString(""), 5);
            }
         }
      }

      // These top-level scalars are read even when both sections are missing; waitSec defaults to
      // 30, the same value getWaitSec falls back to.
      this.waitSec = json.optInt(StringHelper.getString(""), 30);
      this.counter = json.optInt(StringHelper.getString(""), 0);
      this.extended = json.optBoolean(StringHelper.getString(""), false);
      this.extraLevel = json.optInt(StringHelper.getString(""), 0);
      this.active = json.optBoolean(StringHelper.getString(""), false);
      this.pending = json.optBoolean(StringHelper.getString(""), false);
   }

   public static double getRatio(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      return feature == null ? 0.0D : feature.ratio;
   }

   public static boolean isMode() {
      return mode == 1;
   }

   public static boolean hasFlag(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      return feature != null ? feature.visible : false;
   }

   public static boolean isVariantOne(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      return feature == null ? false : feature.variant == 1;
   }

   public static int getCounter(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      return feature == null ? 0 : feature.counter;
   }

   // Type 0 is a fixed 1.0; types 1 to 3 select ratio, duration and weight.
   public static float getValueOf(AdModel ksGenerator, int type) {
      // Any other type gives 0.0. The double values are narrowed to float, so they can lose
      // precision.
      switch (type) {
         case 0:
            return 1.0F;
         case 1:
            return (float)getRatio(ksGenerator);
         case 2:
            return (float)getDurationMs(ksGenerator);
         case 3:
            return (float)getWeight(ksGenerator);
         default:
            return 0.0F;
      }
   }

   public static long getTimeout() {
      return timeout;
   }

   public static String getName(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      return feature == null ? "" : feature.name;
   }

   public static void saveGlobals(com.bytedance.sdk.component.c.d.hc pMMKV) {
      // Passes the three shared values to pMMKV.d, one key each, in the order timeout, retryCount,
      // mode; loadGlobals reads the same three through pMMKV.hc.
      pMMKV.d(StringHelper.getString(""), timeout);
      pMMKV.d(StringHelper.getString(""), retryCount);
      pMMKV.d(StringHelper.getString(""), mode);
   }

   public static void setActive(AdModel ksGenerator, boolean active) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      if (feature != null) {
         feature.active = active;
      }

   }

   public static void loadGlobals(com.bytedance.sdk.component.c.d.hc pMMKV) {
      // Missing values fall back to 27000, 0 and 0, matching the field initialisers and
      // parseGlobals.
      timeout = pMMKV.hc(StringHelper.getString(""), 27000L);
      retryCount = pMMKV.hc(StringHelper.getString(""), 0);
      mode = pMMKV.hc(StringHelper.getString(""), 0);
   }

   public static void parseGlobals(JSONObject json) {
      // When the global section is absent, all three shared values stay as they were. When it is
      // present, a key missing from it resets that value to its default (27000, 0 or 0) rather
      // than keeping the old value.
      JSONObject globalSection = json.optJSONObject(StringHelper.getString(""));
      if (globalSection != null) {
         try {
            timeout = globalSection.optLong(StringHelper.getString(""), 27000L);
            retryCount = globalSection.optInt(StringHelper.getString(""), 0);
            mode = globalSection.optInt(StringHelper.getString(""), 0);
         } catch (Exception e) {
         }
      }

   }

   public static void setPending(AdModel ksGenerator, boolean pending) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      if (feature != null) {
         feature.pending = pending;
      }

   }

   public static boolean isPendingActive(AdModel ksGenerator) {
      // True only when the flag set by setPending is on and the toggle from the nested section is
      // on; isToggle repeats the lookup through getFeature.
      AdFeatureUtils feature = getFeature(ksGenerator);
      if (feature == null) {
         return false;
      } else if (!feature.pending) {
         return false;
      } else {
         return isToggle(ksGenerator);
      }
   }

   public static AdFeatureConfig getConfig(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      return feature == null ? null : feature.config;
   }

   // Falls back to 30 unless the configured value lies within 10..60.
   public static int getWaitSec(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      if (feature == null) {
         return 30;
      } else {
         int waitSec = feature.waitSec;
         // For example, 5 and 75 both give 30, while 45 is returned unchanged.
         return waitSec >= 10 && waitSec <= 60 ? waitSec : 30;
      }
   }

   public static double getDurationMs(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      return feature == null ? 0.0D : feature.durationMs;
   }

   public static boolean isTimed(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      return feature == null ? false : feature.timed;
   }

   public static int getLevel(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      return feature == null ? 0 : feature.level;
   }

   public static boolean isLocked(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      return feature == null ? false : feature.locked;
   }

   public static ArrayList<ConfigItem> getItems(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      // Without a feature, each call returns a new empty list, so adding to it has no lasting
      // effect. Otherwise the feature's own list is returned, and changes to it show up in later
      // calls and in writeTo.
      return feature != null ? feature.items : new ArrayList();
   }

   public static int getRateLimit(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      // Never below 5: a configured 3 gives 5 and 8 gives 8.
      return feature == null ? 5 : Math.max(5, feature.rateLimit);
   }

   public static boolean isEnabledSwitch(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      return feature == null ? false : feature.enabledSwitch;
   }

   public static double getWeight(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      return feature == null ? 0.0D : feature.weight;
   }

   public static boolean isFeatureEnabled(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      return feature == null ? false : feature.featureEnabled;
   }

   public static boolean isKindOne(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      return feature == null ? false : feature.kind == 1;
   }

   // Seconds of at least 30; values above 60 fall back to 30. Returned in milliseconds.
   public static int getIntervalMs(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      if (feature == null) {
         return 30000;
      } else {
         // A targetCount of 10 is raised to 30 and gives 30000; 45 gives 45000; 90 exceeds 60, so
         // it drops to 30 and gives 30000.
         int t = Math.max(feature.targetCount, 30);
         return (t <= 60 ? t : 30) * 1000;
      }
   }

   public static String getTarget(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      if (feature == null) {
         return "";
      } else {
         // A null or empty target is replaced by the string from StringHelper.getString, while a
         // missing feature gives an empty string.
         return TextUtils.isEmpty(feature.target) ? StringHelper.getString("") : feature.target;
      }
   }

   public static boolean isForced(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      return feature == null ? false : feature.forced;
   }

   public static boolean isToggle(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      return feature == null ? false : feature.toggle;
   }

   public static long getRetryCount() {
      return (long)retryCount;
   }

   public static boolean isExtended(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      return feature != null ? feature.extended : false;
   }

   public static int getExtraLevel(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      return feature == null ? 0 : feature.extraLevel;
   }

   public static boolean isActiveFor(AdModel ksGenerator) {
      // Requires the active flag. An interactive model (per AdExtra.isInteractive) then passes
      // outright, and any other model passes only with a counter of 1 or 2, so counter 3 on a
      // non-interactive model gives false.
      AdFeatureUtils feature = getFeature(ksGenerator);
      if (feature == null) {
         return false;
      } else if (!feature.active) {
         return false;
      } else if (AdExtra.isInteractive(ksGenerator)) {
         return true;
      } else {
         return getCounter(ksGenerator) == 1 || getCounter(ksGenerator) == 2;
      }
   }

   public static boolean isMinCountOne(AdModel ksGenerator) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      return feature == null ? false : feature.minCount == 1;
   }

   public static int clampMaxCount(AdModel ksGenerator, int n) {
      AdFeatureUtils feature = getFeature(ksGenerator);
      if (feature == null) {
         return n;
      } else {
         // A maxCount of zero or below means no cap, and n is returned unchanged. With maxCount 3,
         // n = 5 gives 3 and n = 2 gives 2; the parser's Integer.MAX_VALUE default also leaves n
         // unchanged.
         return feature.maxCount <= 0 ? n : Math.min(n, feature.maxCount);
      }
   }

   public static boolean isCounterOne(AdModel ksGenerator) {
      // Same active check as isActiveFor but with no interactive shortcut, and only a counter of
      // exactly 1 passes.
      AdFeatureUtils feature = getFeature(ksGenerator);
      if (feature == null) {
         return false;
      } else if (!feature.active) {
         return false;
      } else {
         return getCounter(ksGenerator) == 1;
      }
   }

   public static AdFeatureUtils getFeature(AdModel ksGenerator) {
      // setActive and setPending change the object this returns, so later lookups see the change
      // only if getConfigBlock hands back that same object.
      return ksGenerator == null ? null : ksGenerator.getConfigBlock();
   }

   public void writeTo(JSONObject json) {
      // The three parts are written in separate try blocks, so a JSONException in one is passed to
      // mq.d and the remaining parts are still written.
      try {
         JSONObject itemSection = new JSONObject();
         JSONArray itemArray = new JSONArray();
         // A null or empty list still yields an empty array under the item key.
         if (this.items != null && this.items.size() != 0) {
            Iterator<ConfigItem> iterator = this.items.iterator();

            while (iterator.hasNext()) {
               ConfigItem item = iterator.next();
               itemArray.put(item.toJson());
            }
         }

         itemSection.put(StringHelper.getString(""), itemArray);
         if (this.config != null) {
            // config writes its own keys into itemSection before the featureEnabled flag is added
            // beside them.
            this.config.toJson(itemSection);
         }

         itemSection.put(StringHelper.getString(""), this.featureEnabled);
         json.put(StringHelper.getString(""), itemSection);
      } catch (JSONException e) {
         com.bytedance.sdk.component.utils.mq.d(e);
      }

      try {
         JSONObject detailSection = new JSONObject();
         detailSection.put(StringHelper.getString(""), this.name);
         detailSection.put(StringHelper.getString(""), this.level);
         detailSection.put(StringHelper.getString(""), this.visible);
         detailSection.put(StringHelper.getString(""), this.variant);
         detailSection.put(StringHelper.getString(""), this.kind);
         detailSection.put(StringHelper.getString(""), this.maxCount);
         detailSection.put(StringHelper.getString(""), this.minCount);
         detailSection.put(StringHelper.getString(""), this.locked);
         // The four sub-objects are rebuilt in the order the constructor reads them: the forced
         // pair first, the toggle triple last.
         JSONObject nestedSection = new JSONObject();
         JSONObject entryJson = new JSONObject();
         entryJson.put(StringHelper.getString(""), this.forced);
         // Values are written as stored, so a ratio or duration that the constructor clamped to 0
         // is written back as 0.
         entryJson.put(StringHelper.getString(""), this.ratio);
         nestedSection.put(StringHelper.getString(""), entryJson);
         entryJson = new JSONObject();
         entryJson.put(StringHelper.getString(""), this.timed);
         entryJson.put(StringHelper.getString(""), this.durationMs);
         entryJson.put(StringHelper.getString(""), this.target);
         entryJson.put(StringHelper.getString(""), this.targetCount);
         nestedSection.put(StringHelper.getString(""), entryJson);
         entryJson = new JSONObject();
         entryJson.put(StringHelper.getString(""), this.enabledSwitch);
         entryJson.put(StringHelper.getString(""), this.weight);
         nestedSection.put(StringHelper.getString(""), entryJson);
         entryJson = new JSONObject();
         entryJson.put(StringHelper.getString(""), this.toggle);
         entryJson.put(StringHelper.getString(""), this.rate);
         entryJson.put(StringHelper.getString(""), this.rateLimit);
         nestedSection.put(StringHelper.getString(""), entryJson);
         detailSection.put(StringHelper.getString(""), nestedSection);
         json.put(StringHelper.getString(""), detailSection);
      } catch (JSONException e) {
         com.bytedance.sdk.component.utils.mq.d(e);
      }

      try {
         json.put(StringHelper.getString(""), this.waitSec);
         json.put(StringHelper.getString(""), this.counter);
         json.put(StringHelper.getString(""), this.extended);
         json.put(StringHelper.getString(""), this.extraLevel);
         json.put(StringHelper.getString(""), this.active);
         json.put(StringHelper.getString(""), this.pending);
      } catch (JSONException e) {
         com.bytedance.sdk.component.utils.mq.d(e);
      }

   }
    // Members that callers use and this piece lacks: plain values.
    public static com.bytedance.sdk.openadsdk.core.settings2.AdFeatureConfig getFeatureConfig(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return null; }
    public static java.lang.Object getFeatureFlag(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return null; }
    public static java.lang.Object getFeatureValue(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return null; }
    public static int getRewardRate(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return 0; }
    public static int getRewardType(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return 0; }
    public static java.util.List getTemplateItems(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return null; }
    public static boolean hasFeature(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return false; }
    public static boolean isAutoAdvance(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return false; }
    public static boolean isEnabledFor(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return false; }
    public static boolean isNumberRewardEnabled(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return false; }
    public static boolean isSlideDisabled(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return false; }
    // (end of added members)
}
