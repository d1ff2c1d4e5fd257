/*
 * Reads an optional nested JSON object of an ad into an action configuration (type, mode, text,
 * limit, interval), keeps type and mode within their allowed values and interval at 3 or more, and
 * can write the values back with toJson. The static helpers find the configuration through the
 * ad's getActionConfig and return a fixed default when the ad or its configuration is missing, so
 * callers need no null check. The enabled flag is true only when the nested object was present. A
 * missing or disabled configuration makes isAllowed return true but isInteractive return false.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.live.EventReporter;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class ActionConfig {
    public int type;
    public int mode;
    public String text;
    public int limit;
    public int interval;
    /**
     * Stays false when the nested object is missing, so the static helpers use their defaults and
     * toJson writes nothing.
     */
    public boolean enabled = false;

    public ActionConfig(JSONObject jo) {
        // When the nested object is absent, every field keeps its Java default (type and mode 0,
        // text null) and enabled stays false.
        JSONObject config = jo.optJSONObject(StringHelper.getString(""));
        if (config == null) {
            return;
        }
        enabled = true;
        // setType maps any value outside 1 to 4 to 1. For example, 7 becomes 1 and 3 stays 3.
        setType(config.optInt(StringHelper.getString(""), 1));
        // The default text depends on the mode, so the mode is set first.
        setMode(config.optInt(StringHelper.getString(""), 1));
        setText(config.optString(StringHelper.getString("")));
        // The limit is stored as given; getLimit raises a negative value to 0 when it is read.
        setLimit(config.optInt(StringHelper.getString(""), 5));
        // setInterval raises any value at or below 3 to 3. For example, 2 becomes 3 and 10 stays
        // 10.
        setInterval(config.optInt(StringHelper.getString(""), 10));
    }

    public static ActionConfig getConfig(AdModel ad) {
        if (ad == null) {
            return null;
        }
        return ad.getActionConfig();
    }

    public static boolean isEnabled(AdModel ad) {
        ActionConfig config = getConfig(ad);
        if (config == null) {
            return false;
        }
        return config.enabled;
    }

    /**
     * With an enabled configuration, only type 1 allows the action; types 2 to 4 make this return
     * false.
     */
    public static boolean isAllowed(AdModel ad) {
        ActionConfig config = getConfig(ad);
        if (config == null) {
            return true;
        }
        if (!config.enabled) {
            return true;
        }
        return config.type == 1;
    }

    /**
     * Requires an enabled configuration, EventReporter support for this ad, and type 3 or 4. Type
     * 1 or 2 returns false even when the ad is supported.
     */
    public static boolean isInteractive(AdModel ad) {
        ActionConfig config = getConfig(ad);
        if (config == null) {
            return false;
        }
        if (!config.enabled) {
            return false;
        }
        if (EventReporter.getInstance().isSupported(ad)) {
            return config.type == 3 || config.type == 4;
        }
        return false;
    }

    public static int getLimit(AdModel ad) {
        ActionConfig config = getConfig(ad);
        if (config == null) {
            return 5;
        }
        // A negative stored limit reads as 0. For example, -2 gives 0 and 5 gives 5.
        return Math.max(config.limit, 0);
    }

    public static int getType(AdModel ad) {
        ActionConfig config = getConfig(ad);
        if (config == null) {
            return 1;
        }
        return config.type;
    }

    public static int getMode(AdModel ad) {
        ActionConfig config = getConfig(ad);
        if (config == null) {
            return 1;
        }
        return config.mode;
    }

    public static int getInterval(AdModel ad) {
        ActionConfig config = getConfig(ad);
        if (config == null) {
            return 10;
        }
        // Repeats the floor of 3 that setInterval already applies on parse.
        return Math.max(config.interval, 3);
    }

    public static String getText(AdModel ad) {
        ActionConfig config = getConfig(ad);
        if (config == null) {
            return StringHelper.getString("");
        }
        return config.text;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    private void setType(int type) {
        this.type = (type == 1 || type == 2 || type == 3 || type == 4) ? type : 1;
    }

    private void setMode(int mode) {
        this.mode = (mode == 1 || mode == 2 || mode == 3) ? mode : 1;
    }

    private void setInterval(int interval) {
        this.interval = (interval <= 3) ? 3 : interval;
    }

    private void setText(String text) {
        // A null or empty text is replaced by one of two built-in strings, chosen by whether mode
        // is 3.
        this.text = TextUtils.isEmpty(text) ? StringHelper.getString(mode == 3 ? "" : "") : text;
    }

    /**
     * Writes nothing for a disabled configuration, so parsing the output again gives a disabled
     * configuration too. A JSONException is only logged, and the target may then lack the nested
     * entry.
     */
    public void toJson(JSONObject jo) {
        if (!enabled) {
            return;
        }
        try {
            JSONObject config = new JSONObject();
            config.put(StringHelper.getString(""), type);
            config.put(StringHelper.getString(""), mode);
            config.put(StringHelper.getString(""), text);
            config.put(StringHelper.getString(""), limit);
            config.put(StringHelper.getString(""), interval);
            jo.put(StringHelper.getString(""), config);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }
}
