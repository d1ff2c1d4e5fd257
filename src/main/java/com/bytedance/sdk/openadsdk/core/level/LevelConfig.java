/*
 * Packs three signed levels into one int and answers lookups against it. getLevelAt reads a 4-bit
 * field at offset 0, 4 or 8, and getLevelFor maps a key to one of those fields. The two-argument
 * constructor schedules a check that reports through LiveCounterCache when the mid level equals 5.
 * applyRemoteConfig reads rule objects from settings and uses compareLevel on SdkMethodBridge
 * version values to decide whether to call notifyOption.
 */
package com.bytedance.sdk.openadsdk.core.level;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.utils.ThreadUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.live.util.LiveCounterCache;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;
import com.bytedance.sdk.openadsdk.device.SdkMethodBridge;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class LevelConfig {
   /**
    * Bits 0–3 hold the base level, 4–7 the mid level and 8–11 the high level; final, so levels
    * never change after construction.
    */
   public final int bits;

   public LevelConfig(int bits) {
      this.bits = bits;
   }

   /**
    * bits is assigned before the delayed post, so the check always sees the final value 5000 ms
    * later.
    */
   public LevelConfig(int bits, boolean scheduleCheck) {
      this.bits = bits;
      ThreadUtils.getHandler().postDelayed(new Runnable() {
         public void run() {
            LevelConfig.runCheck(LevelConfig.this);
         }
      }, 5000L);

   }

   private void checkAndReport() {
      MainThreadExecutor.execute(new NamedTask(StringHelper.getString("")) {
         public void run() {
            // For example, bits 0x50 gives mid magnitude 5 with a clear sign bit, so the event is
            // reported.
            if(LevelConfig.this.getMidLevel() == 5) {
               LiveCounterCache.reportEvent();
            }

         }
      });
   }

   // Compares value against target using the given operator string.
   private boolean compareLevel(int value, int target, String operator) {
      // Two steps map the operator to an index 0–5: a switch on hashCode, then equals to confirm
      // the match. A string that matches the hash but fails equals keeps -1.
      byte operatorIndex = -1;
      switch(operator.hashCode()) {
      case 60:
         if(operator.equals(StringHelper.getString(""))) {
            operatorIndex = 1;
         }
         break;
      case 61:
         if(operator.equals(StringHelper.getString(""))) {
            operatorIndex = 2;
         }
         break;
      case 62:
         if(operator.equals(StringHelper.getString(""))) {
            operatorIndex = 0;
         }
         break;
      case 1921:
         if(operator.equals(StringHelper.getString(""))) {
            operatorIndex = 5;
         }
         break;
      case 1952:
         if(operator.equals(StringHelper.getString(""))) {
            operatorIndex = 3;
         }
         break;
      case 1983:
         if(operator.equals(StringHelper.getString(""))) {
            operatorIndex = 4;
         }
      }

      boolean result;
      // Indexes select >, <, ==, ==, >= and <= in that order. For example, index 4 with value 3
      // and target 3 gives true.
      switch(operatorIndex) {
      case 0:
         result = value > target;
         break;
      case 1:
         result = value < target;
         break;
      case 2:
      case 3:
         if(value == target) {
            result = true;
         } else {
            result = false;
         }
         break;
      case 4:
         if(value >= target) {
            result = true;
         } else {
            result = false;
         }
         break;
      case 5:
         if(value <= target) {
            result = true;
         } else {
            result = false;
         }
         break;
      // Unrecognised operators make every comparison fail.
      default:
         result = false;
      }

      return result;
   }

   /**
    * Static entry point used by the Runnable posted from the constructor.
    */
   public static void runCheck(LevelConfig config) {
      config.checkAndReport();
   }

   public int getBaseLevel() {
      return this.getLevelAt(0);
   }

   /**
    * Returned for unset fields and unknown keys.
    */
   public int getDefaultLevel() {
      return 2;
   }

   public int getHighLevel() {
      return this.getLevelAt(8);
   }

   // Each level is a 4-bit field: the low 3 bits hold the magnitude, bit 3 the sign; 0 means the default level.
   public int getLevelAt(int shift) {
      int shifted = this.bits >> shift;
      int magnitude = shifted & 7;
      boolean isUnset;
      // The magnitude alone decides unset. For example, field 0x8 (sign set, magnitude 0) reads as
      // default 2, and field 0xB reads as -3.
      if(magnitude == 0) {
         isUnset = true;
      } else {
         isUnset = false;
      }

      int level;
      if(isUnset) {
         level = this.getDefaultLevel();
      } else {
         boolean isNegative;
         if((shifted & 8) >> 3 == 1) {
            isNegative = true;
         } else {
            isNegative = false;
         }

         if(isNegative) {
            level = -magnitude;
         } else {
            level = magnitude;
         }
      }

      return level;
   }

   public int getLevelFor(String key) {
      boolean isMidKey = StringHelper.getString("").equals(key);
      int level;
      // The mid key returns a fixed 4 unless the settings enable the configured level.
      if(isMidKey) {
         if(SdkContext.getSettings().useConfiguredLevel()) {
            level = this.getMidLevel();
         } else {
            level = 4;
         }
      } else if(StringHelper.getString("").equals(key)) {
         level = this.getHighLevel();
      } else if(StringHelper.getString("").equals(key)) {
         level = this.getBaseLevel();
      } else {
         level = this.getDefaultLevel();
      }

      return level;
   }

   public int getMidLevel() {
      return this.getLevelAt(4);
   }

   public String toString() {
      return String.valueOf(this.bits);
   }

   /**
    * Three rules run with force true (offsets 4, 8, 0), then one with force false. The first
    * exception is logged and skips the rules after it.
    */
   public void applyRemoteConfig() {
      JSONObject rules = SdkContext.getSettings().getLevelRules();
      if(rules != null) {
         try {
            this.applyConfig(rules, StringHelper.getString(""), 4, true);
            this.applyConfig(rules, StringHelper.getString(""), 8, true);
            this.applyConfig(rules, StringHelper.getString(""), 0, true);
            this.applyConfig(rules, StringHelper.getString(""), 0, false);
         } catch (Throwable error) {
            LogUtils.error(StringHelper.getString(""), error);
         }
      }

   }

   /**
    * A missing rule object does nothing. The shift is read only in the -1 branch, while the
    * level-5 branch depends on SdkMethodBridge versions.
    */
   private void applyConfig(JSONObject config, String key, int shift, boolean force) {
      config = config.optJSONObject(key);
      if(config != null) {
         if(config.optInt(StringHelper.getString(""), 2) == 5) {
            int appVersion = SdkMethodBridge.getAppVersion(key);
            int minVersion = SdkMethodBridge.getMinVersion(key);
            int sdkVersion = SdkMethodBridge.getSdkVersion(key);
            // With force false, the comparisons run only when the minimum version exceeds the SDK
            // version.
            if(force || minVersion > sdkVersion) {
               String appOperator = config.optString(StringHelper.getString(""), StringHelper.getString(""));
               String minOperator = config.optString(StringHelper.getString(""), StringHelper.getString(""));
               // Short-circuits: the minimum-version comparison runs only if the app-version
               // comparison passes, and both must pass. For example, app version 7 against
               // threshold 5 with the >= operator passes.
               if(this.compareLevel(appVersion, config.optInt(StringHelper.getString(""), 0), appOperator) && this.compareLevel(minVersion, config.optInt(StringHelper.getString(""), 0), minOperator)) {
                  SdkMethodBridge.notifyOption(key);
               }
            }
         } else {
            // This branch needs a rule value of -1 and a level of 5 in the selected field. For
            // example, shift 4 with bits 0x50 qualifies.
            if(config.optInt(StringHelper.getString(""), 2) == -1 && this.getLevelAt(shift) == 5) {
               if(SdkMethodBridge.getMinVersion(key) > SdkMethodBridge.getSdkVersion(key)) {
                  SdkMethodBridge.notifyOption(key);
               }
            }

         }
      }
   }
}
