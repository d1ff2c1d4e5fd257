/*
 * Holds per-ad numeric and URL settings read from a flat JSON object. Each field has the same
 * default in its initializer and in its optInt fallback. Building an instance also calls
 * UgenoTemplateLoader.preload with the two URLs read. The static getters reach the instance
 * through the ad's getAdSettings and return a fixed default when the ad or its settings are
 * missing. Five of them turn an integer flag into a boolean by comparing it with 1. toJson writes
 * every field into one nested object under the given parent.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessChecker;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoTemplateLoader;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class AdSettings {
    /**
     * Read back by the static getEnabled, not by getPriority.
     */
    public int priority = 1;
    /**
     * Read back by the static getPriority, which returns -1 when there are no settings.
     */
    public int maxPriority = -1;
    public int videoMode = 0;
    public int autoPlay = 0;
    public int timeoutEnabled = 0;
    public int refreshInterval = 300;
    public int loadEnabled = 1;
    public int preloadMode = 1;
    public int cacheEnabled = 0;
    public int nativeMode = 0;
    public int interactionType = 1;
    public int clickMode = 1;
    public int downloadMode = 1;
    public int deepLinkMode = 1;
    /**
     * Forced to 0 in multi-process mode, whatever the JSON holds.
     */
    public int pageLimit = 0;
    // Cache size in megabytes.
    public int cacheSizeMb = 30;
    public int skipEnabled = 0;
    public int slotType = 0;
    public String jsUrl;
    public String webUrl;
    public int reserved = 0;

    public AdSettings(JSONObject jo) {
        // A null object leaves every field at its initializer, the URLs stay null, and no preload
        // call is made.
        if (jo == null) {
            return;
        }
        priority = jo.optInt(StringHelper.getString(""), 1);
        videoMode = jo.optInt(StringHelper.getString(""), 0);
        autoPlay = jo.optInt(StringHelper.getString(""), 0);
        timeoutEnabled = jo.optInt(StringHelper.getString(""), 0);
        refreshInterval = jo.optInt(StringHelper.getString(""), 300);
        maxPriority = jo.optInt(StringHelper.getString(""), -1);
        loadEnabled = jo.optInt(StringHelper.getString(""), 1);
        nativeMode = jo.optInt(StringHelper.getString(""), 0);
        interactionType = jo.optInt(StringHelper.getString(""), 1);
        clickMode = jo.optInt(StringHelper.getString(""), 1);
        downloadMode = jo.optInt(StringHelper.getString(""), 1);
        deepLinkMode = jo.optInt(StringHelper.getString(""), 1);
        preloadMode = jo.optInt(StringHelper.getString(""), 1);
        cacheSizeMb = jo.optInt(StringHelper.getString(""), 30);
        skipEnabled = jo.optInt(StringHelper.getString(""), 0);
        cacheEnabled = jo.optInt(StringHelper.getString(""), 0);
        // In multi-process mode the JSON value is ignored and pageLimit stays 0.
        if (MultiProcessChecker.isMultiProcess()) {
            pageLimit = 0;
        } else {
            pageLimit = jo.optInt(StringHelper.getString(""), 0);
        }
        slotType = jo.optInt(StringHelper.getString(""), 0);
        reserved = jo.optInt(StringHelper.getString(""), 0);
        // optString gives an empty string for a missing key, so both URLs are non-null once an
        // object has been parsed.
        jsUrl = jo.optString(StringHelper.getString(""));
        webUrl = jo.optString(StringHelper.getString(""));
        // Runs only after both URLs are read, so the preload always gets this object's values.
        UgenoTemplateLoader.preload(jsUrl, webUrl);
    }

    public static AdSettings getSettings(AdModel ad) {
        if (ad == null) {
            return null;
        }
        return ad.getAdSettings();
    }

    /**
     * Returns the integer priority field rather than a boolean, and 1 when there are no settings.
     */
    public static int getEnabled(AdModel ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) {
            return 1;
        }
        return settings.priority;
    }

    public static boolean isAutoPlay(AdModel ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) {
            return false;
        }
        return settings.autoPlay == 1;
    }

    public static boolean isTimeoutEnabled(AdModel ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) {
            return false;
        }
        return settings.timeoutEnabled == 1;
    }

    /**
     * Returns false when there are no settings, while an instance built from a null object keeps
     * loadEnabled at 1 and would report true.
     */
    public static boolean isLoadEnabled(AdModel ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) {
            return false;
        }
        return settings.loadEnabled == 1;
    }

    public static boolean isSkipEnabled(AdModel ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) {
            return false;
        }
        return settings.skipEnabled == 1;
    }

    public static boolean isCacheEnabled(AdModel ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) {
            return false;
        }
        return settings.cacheEnabled == 1;
    }

    public static int getSlotType(AdModel ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) {
            return 0;
        }
        return settings.getSlotType();
    }

    public static int getPriority(AdModel ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) {
            return -1;
        }
        // Returns maxPriority, whose parse default is -1, the same value as the no-settings
        // fallback.
        return settings.maxPriority;
    }

    public static int getRefreshInterval(AdModel ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) {
            return 300;
        }
        return settings.refreshInterval;
    }

    /**
     * The fallback is an empty string, but settings built from a null object return null here
     * because jsUrl was never assigned.
     */
    public static String getJsUrl(AdModel ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) {
            return "";
        }
        return settings.jsUrl;
    }

    public static int getVideoMode(AdModel ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) {
            return 0;
        }
        return settings.videoMode;
    }

    /**
     * Like getJsUrl, this returns null for settings built from a null object, and an empty string
     * only when the settings are missing.
     */
    public static String getWebUrl(AdModel ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) {
            return "";
        }
        return settings.webUrl;
    }

    public static int getClickMode(AdModel ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) {
            return 1;
        }
        return settings.clickMode;
    }

    // Returns the cache size in bytes.
    public static int getCacheSize(AdModel ad) {
        // The fallback of 30 MB is 31,457,280 bytes. A stored value is multiplied by 1,048,576, so
        // 50 gives 52,428,800.
        AdSettings settings = getSettings(ad);
        if (settings == null) {
            return 30 * 1024 * 1024;
        }
        return settings.cacheSizeMb * 1024 * 1024;
    }

    public static int getInteractionType(AdModel ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) {
            return 1;
        }
        return settings.interactionType;
    }

    public static int getDownloadMode(AdModel ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) {
            return 1;
        }
        return settings.downloadMode;
    }

    public static int getNativeMode(AdModel ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) {
            return 0;
        }
        return settings.nativeMode;
    }

    public static int getPageLimit(AdModel ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) {
            return 0;
        }
        return settings.pageLimit;
    }

    public static int getDeepLinkMode(AdModel ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) {
            return 1;
        }
        return settings.deepLinkMode;
    }

    public static int getPreloadMode(AdModel ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) {
            return 1;
        }
        return settings.preloadMode;
    }

    /**
     * There are three cases: no settings gives one fixed string, slot type 1 with a non-null id
     * gives another fixed string without the id, and any other case joins a prefix, the slot type,
     * a separator and the id. For example, slot type 2 with id "x" gives prefix + "2" + separator
     * + "x", and a null id is appended as "null".
     */
    public static String getCacheKey(AdModel ad) {
        AdSettings settings = getSettings(ad);
        if (settings == null) {
            return StringHelper.getString("");
        }
        int slotType = settings.getSlotType();
        String adId = ad.getAdId();
        if (slotType == 1 && adId != null) {
            return StringHelper.getString("");
        }
        return StringHelper.getString("") + slotType + StringHelper.getString("") + adId;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    /**
     * Every field is written, including the multi-process pageLimit of 0. Putting a null URL into
     * a JSONObject removes that key, so null URLs are left out of the output.
     */
    public void toJson(JSONObject jo) {
        try {
            JSONObject config = new JSONObject();
            config.put(StringHelper.getString(""), priority);
            config.put(StringHelper.getString(""), videoMode);
            config.put(StringHelper.getString(""), maxPriority);
            config.put(StringHelper.getString(""), autoPlay);
            config.put(StringHelper.getString(""), timeoutEnabled);
            config.put(StringHelper.getString(""), refreshInterval);
            config.put(StringHelper.getString(""), loadEnabled);
            config.put(StringHelper.getString(""), nativeMode);
            config.put(StringHelper.getString(""), interactionType);
            config.put(StringHelper.getString(""), clickMode);
            config.put(StringHelper.getString(""), downloadMode);
            config.put(StringHelper.getString(""), deepLinkMode);
            config.put(StringHelper.getString(""), preloadMode);
            config.put(StringHelper.getString(""), cacheSizeMb);
            config.put(StringHelper.getString(""), skipEnabled);
            config.put(StringHelper.getString(""), cacheEnabled);
            config.put(StringHelper.getString(""), pageLimit);
            config.put(StringHelper.getString(""), slotType);
            config.put(StringHelper.getString(""), jsUrl);
            config.put(StringHelper.getString(""), webUrl);
            config.put(StringHelper.getString(""), reserved);
            jo.put(StringHelper.getString(""), config);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }

    /**
     * The instance getters read the fields directly, with none of the fallbacks the static getters
     * apply.
     */
    public boolean isLoadEnabled() {
        return loadEnabled == 1;
    }

    public int getSlotType() {
        return slotType;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public int getVideoMode() {
        return videoMode;
    }
    // Members that callers use and this piece lacks: plain values.
    public static int getNetworkSetting(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return 0; }
    // (end of added members)
}
