/*
 * Fills crash-monitor settings from JSON and writes them back. The settings are four string lists,
 * a list of nested per-app entries that CrashMonitorInfo parses itself, two ints and a double read
 * with fallbacks, and a flags int. Parsing replaces every list with a new one before reading, so
 * after a non-null parse none is null even when its key is absent. Writing puts every field except
 * the flags unconditionally, so explicit values are kept instead of being replaced by the
 * fallbacks on the next parse.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo;
import com.kwad.sdk.crash.online.monitor.config.MonitorSettings;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class CrashMonitorInfoJsonConverter implements JsonConverter {
    public static void parseCrashMonitorInfo(MonitorSettings crashMonitorInfo, JSONObject origin) {
        if (origin == null) return;
        // The list is recreated on each parse, so entries from an earlier parse do not carry over.
        crashMonitorInfo.includeKeywords = new ArrayList<>();
        JSONArray includeKeywordsJSONArray = origin.optJSONArray(StringHelper.getString(""));
        if (includeKeywordsJSONArray != null) {
            for (int i = 0; i < includeKeywordsJSONArray.length(); i++) {
                // Each element is cast to String. A number, object or JSON null in the array makes
                // the cast throw ClassCastException and aborts the rest of the parse, leaving
                // later fields as they were.
                crashMonitorInfo.includeKeywords.add((String) includeKeywordsJSONArray.opt(i));
            }
        }
        crashMonitorInfo.excludeKeywords = new ArrayList<>();
        JSONArray excludeKeywordsJSONArray = origin.optJSONArray(StringHelper.getString(""));
        if (excludeKeywordsJSONArray != null) {
            for (int i = 0; i < excludeKeywordsJSONArray.length(); i++) {
                crashMonitorInfo.excludeKeywords.add((String) excludeKeywordsJSONArray.opt(i));
            }
        }
        crashMonitorInfo.includePackages = new ArrayList<>();
        JSONArray includePackagesJSONArray = origin.optJSONArray(StringHelper.getString(""));
        if (includePackagesJSONArray != null) {
            for (int i = 0; i < includePackagesJSONArray.length(); i++) {
                crashMonitorInfo.includePackages.add((String) includePackagesJSONArray.opt(i));
            }
        }
        crashMonitorInfo.excludePackages = new ArrayList<>();
        JSONArray excludePackagesJSONArray = origin.optJSONArray(StringHelper.getString(""));
        if (excludePackagesJSONArray != null) {
            for (int i = 0; i < excludePackagesJSONArray.length(); i++) {
                crashMonitorInfo.excludePackages.add((String) excludePackagesJSONArray.opt(i));
            }
        }

        crashMonitorInfo.appList = new ArrayList<>();
        JSONArray appListJSONArray = origin.optJSONArray(StringHelper.getString(""));
        if (appListJSONArray != null) {
            for (int i = 0; i < appListJSONArray.length(); i++) {
                CrashMonitorInfo crashMonitorInfoItem = new CrashMonitorInfo();
                // optJSONObject returns null for an entry that is not an object, and that null is
                // handed as is to the item's own parseJson.
                crashMonitorInfoItem.parseJson(appListJSONArray.optJSONObject(i));
                crashMonitorInfo.appList.add(crashMonitorInfoItem);
            }
        }
        // The fallback is built by parsing a StringHelper string with the boxed-number constructor
        // and then unboxing it. It is built before optInt runs, so a string that is not a number
        // throws NumberFormatException even when the key is present.
        crashMonitorInfo.checkIntervalSeconds =
                origin.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")));
        crashMonitorInfo.sampleRate =
                origin.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")));
        crashMonitorInfo.sampleRatio =
                origin.optDouble(StringHelper.getString(""), new Double(StringHelper.getString("")));
        crashMonitorInfo.disableFlags = origin.optInt(StringHelper.getString(""));
    }

    public static JSONObject writeCrashMonitorInfo(MonitorSettings crashMonitorInfo, JSONObject json) {
        if (json == null) json = new JSONObject();
        // The lists go to JsonUtils.putValue as Java lists. appList holds model objects, so how
        // they become JSON depends on that helper.
        JsonUtils.putValue(json, StringHelper.getString(""), crashMonitorInfo.includeKeywords);
        JsonUtils.putValue(json, StringHelper.getString(""), crashMonitorInfo.excludeKeywords);
        JsonUtils.putValue(json, StringHelper.getString(""), crashMonitorInfo.includePackages);
        JsonUtils.putValue(json, StringHelper.getString(""), crashMonitorInfo.excludePackages);
        JsonUtils.putValue(json, StringHelper.getString(""), crashMonitorInfo.appList);
        JsonUtils.putValue(json, StringHelper.getString(""), crashMonitorInfo.checkIntervalSeconds);
        JsonUtils.putValue(json, StringHelper.getString(""), crashMonitorInfo.sampleRate);
        JsonUtils.putValue(json, StringHelper.getString(""), crashMonitorInfo.sampleRatio);
        // Only the flags are omitted at zero, and that still round-trips because optInt reads a
        // missing key back as 0.
        if (crashMonitorInfo.disableFlags != 0)
            JsonUtils.putValue(json, StringHelper.getString(""), crashMonitorInfo.disableFlags);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseCrashMonitorInfo((MonitorSettings) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeCrashMonitorInfo((MonitorSettings) jsonModel, json);
    }
}
