/*
 * Reads an optional nested JSON object into a frequency configuration and decides for each ad
 * whether a limited-frequency display may happen. The decision combines checks on the ad, a
 * per-day show counter kept in a key-value store, and the daily limit from SdkContext settings.
 * isEligible and reportShow run the same chain of gates; reportShow sends one logging event when
 * they pass and a second one when the ad lacks required assets. In this class only recordDailyShow
 * advances the counter, so the daily limit counts only shows recorded through it. The static
 * getters return defaults when the ad or its configuration is missing.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.appenv.CacheFactory;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;

import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class FrequencyConfig {
    /**
     * True only when the nested object was present; with a null input or no nested object, every
     * field keeps its Java default.
     */
    public boolean enabled;
    public boolean allowed;
    public int maxCount;
    public int showType;
    public String label;
    public int mode;
    public String content;

    public FrequencyConfig(JSONObject jo) {
        if (jo == null) {
            return;
        }
        JSONObject content = jo.optJSONObject(StringHelper.getString(""));
        if (content == null) {
            return;
        }
        enabled = true;
        allowed = content.optBoolean(StringHelper.getString(""), false);
        maxCount = content.optInt(StringHelper.getString(""), 5);
        showType = content.optInt(StringHelper.getString(""), 2);
        label = content.optString(StringHelper.getString(""), StringHelper.getString(""));
        mode = content.optInt(StringHelper.getString(""), 0);
        // Mode 1 reads content from a different key and default than every other mode.
        if (mode == 1) {
            this.content = content.optString(StringHelper.getString(""), StringHelper.getString(""));
        } else {
            this.content = content.optString(StringHelper.getString(""), StringHelper.getString(""));
        }
    }

    public static FrequencyConfig getConfig(AdModel ad) {
        if (ad == null) {
            return null;
        }
        return ad.getFrequencyConfig();
    }

    /**
     * The gates run in this order: configuration present, ad not excluded, display type not 2,
     * enabled, today's count below the daily limit, and required assets present. For example, a
     * limit of 3 with a count of 3 returns false. Reaching the final return means every gate
     * passed.
     */
    public static boolean isEligible(AdModel ad) {
        FrequencyConfig frequencyConfig = getConfig(ad);
        if (frequencyConfig == null) {
            return false;
        }
        if (ad.isExcluded()) {
            return false;
        }
        if (ad.getDisplayType() == 2) {
            return false;
        }
        if (!frequencyConfig.enabled) {
            return false;
        }
        int dailyShowCount = getDailyShowCount();
        int dailyLimit = SdkContext.getSettings().getDailyShowLimit();
        if (dailyShowCount >= dailyLimit) {
            return false;
        }
        if (!isValidAd(ad)) {
            return false;
        }
        return frequencyConfig.enabled;
    }

    /**
     * An ad qualifies only with valid image info, a valid first icon, a non-empty title, and
     * either a description or an app name.
     */
    public static boolean isValidAd(AdModel ad) {
        if (ad == null) {
            return false;
        }
        if (ad.getImageInfo() == null || !ad.getImageInfo().isValid()) {
            return false;
        }
        List<?> iconsList = ad.getIconList();
        // Only the first icon is checked, and it is cast to AdAttribute, so the list must hold
        // that type.
        if (iconsList == null || iconsList.isEmpty() || !((AdAttribute) iconsList.get(0)).isValid()) {
            return false;
        }
        if (TextUtils.isEmpty(ad.getTitle())) {
            return false;
        }
        if (TextUtils.isEmpty(ad.getDescription()) && (ad.getAppInfo() == null || TextUtils.isEmpty(ad.getAppInfo().getAppName()))) {
            return false;
        }
        return true;
    }

    /**
     * Returns true when there is no configuration; otherwise it returns the parsed flag, which
     * defaults to false.
     */
    public static boolean isAllowed(AdModel ad) {
        FrequencyConfig frequencyConfig = getConfig(ad);
        if (frequencyConfig == null) {
            return true;
        }
        return frequencyConfig.allowed;
    }

    /**
     * The parse default for showType is 2, so a configuration without that key reads as false,
     * while a missing configuration reads as true.
     */
    public static boolean isShowOnce(AdModel ad) {
        FrequencyConfig frequencyConfig = getConfig(ad);
        if (frequencyConfig == null) {
            return true;
        }
        return frequencyConfig.showType == 1;
    }

    public static int getMaxCount(AdModel ad) {
        FrequencyConfig frequencyConfig = getConfig(ad);
        if (frequencyConfig == null) {
            return 5;
        }
        int maxCount = frequencyConfig.maxCount;
        // Any value outside 1 to 5 becomes 5. For example, 0 or 8 gives 5, and 3 stays 3.
        if (maxCount <= 0 || maxCount > 5) {
            return 5;
        }
        return frequencyConfig.maxCount;
    }

    public static int getMode(AdModel ad) {
        FrequencyConfig frequencyConfig = getConfig(ad);
        if (frequencyConfig == null) {
            return 0;
        }
        return frequencyConfig.mode;
    }

    public static String getLabel(AdModel ad) {
        FrequencyConfig frequencyConfig = getConfig(ad);
        if (frequencyConfig == null) {
            return StringHelper.getString("");
        }
        // An empty label falls back to a built-in string, so callers never get null or an empty
        // label from a parsed configuration.
        if (TextUtils.isEmpty(frequencyConfig.label)) {
            return StringHelper.getString("");
        }
        return frequencyConfig.label;
    }

    public static String getContent(AdModel ad) {
        FrequencyConfig frequencyConfig = getConfig(ad);
        if (frequencyConfig == null) {
            return StringHelper.getString("");
        }
        // Either branch returns the stored content, or a built-in string when the content is
        // empty.
        if (getMode(ad) == 1) {
            if (TextUtils.isEmpty(frequencyConfig.content)) {
                return StringHelper.getString("");
            }
            return frequencyConfig.content;
        }
        if (TextUtils.isEmpty(frequencyConfig.content)) {
            return StringHelper.getString("");
        }
        return frequencyConfig.content;
    }

    // The stored count only applies while the stored day of week matches today.
    public static int getDailyShowCount() {
        // The day comes from Calendar in the default time zone. For example, a stored day of 3
        // with count 4 returns 4 when today is day 3, and 0 when today is day 4.
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        KeyValueStore cache = CacheFactory.getStore(null);
        int storedDay = cache.getInt(StringHelper.getString(""), -1);
        int showCount = cache.getInt(StringHelper.getString(""), 0);

        // The initial stored day of -1 never matches a real weekday (1 to 7), so an empty store
        // reads as 0.
        return storedDay == dayOfWeek ? showCount : 0;
    }

    public static void recordDailyShow() {
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        KeyValueStore cache = CacheFactory.getStore(null);
        int storedDay = cache.getInt(StringHelper.getString(""), -1);
        int showCount = cache.getInt(StringHelper.getString(""), 0);

        // The count continues when the stored day is today and restarts at 1 otherwise. For
        // example, day 3 with count 4 becomes 5 on day 3, and 1 on day 5.
        int newCount = (storedDay == dayOfWeek) ? showCount + 1 : 1;
        cache.putInt(StringHelper.getString(""), dayOfWeek);
        cache.putInt(StringHelper.getString(""), newCount);
    }

    /**
     * Applies the same gates as isEligible except the asset check. The first event goes out
     * whenever the gates pass, and the second only when isValidAd fails. No counter is changed
     * here.
     */
    public static void reportShow(AdModel adModel) {
        FrequencyConfig frequencyConfig = getConfig(adModel);
        if (frequencyConfig == null) {
            return;
        }
        if (adModel.isExcluded()) {
            return;
        }
        if (adModel.getDisplayType() == 2) {
            return;
        }
        if (!frequencyConfig.enabled) {
            return;
        }
        int dailyShowCount = getDailyShowCount();
        int dailyLimit = SdkContext.getSettings().getDailyShowLimit();
        if (dailyShowCount >= dailyLimit) {
            return;
        }
        EventLogger.sendSimpleEvent(adModel, StringHelper.getString(""), StringHelper.getString(""));
        if (!isValidAd(adModel)) {
            EventLogger.sendSimpleEvent(adModel, StringHelper.getString(""), StringHelper.getString(""));
        }
    }

    /**
     * A disabled configuration writes nothing. A JSONException is only logged, and the parent may
     * then lack the nested entry.
     */
    public void toJson(JSONObject jo) {
        try {
            if (!enabled) {
                return;
            }
            JSONObject config = new JSONObject();
            config.put(StringHelper.getString(""), allowed);
            config.put(StringHelper.getString(""), maxCount);
            config.put(StringHelper.getString(""), showType);
            config.put(StringHelper.getString(""), label);
            config.put(StringHelper.getString(""), content);
            config.put(StringHelper.getString(""), mode);
            jo.put(StringHelper.getString(""), config);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }
}
