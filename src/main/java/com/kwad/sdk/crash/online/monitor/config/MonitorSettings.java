/*
 * JSON-mapped settings for the crash monitor. Per-app entries arrive as appList and are moved into
 * appMap, keyed by app id, once parsing ends. findAppConfig then looks up an app's entry and falls
 * back to a fixed key. disableFlags is a bit field read through the flag accessors.
 */
package com.kwad.sdk.crash.online.monitor.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.JsonParsable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;

@KsJson
public class MonitorSettings extends JsonParsable {
    public int checkIntervalSeconds;

    public int sampleRate;

    /**
     * Bit 0 is read by isFlag1Set, bit 1 by isFlag2Set and bit 2 by isFlag4Set. For example, 5
     * (binary 101) makes isFlag1Set and isFlag4Set true, isFlag2Set false, and isNoFlags false.
     */
    public int disableFlags;

    public double sampleRatio;

    public List<String> includeKeywords = new ArrayList<>();

    public List<String> excludeKeywords = new ArrayList<>();

    public List<String> includePackages = new ArrayList<>();

    public List<String> excludePackages = new ArrayList<>();

    public List<CrashMonitorInfo> appList = new ArrayList<>();

    public Map<String, CrashMonitorInfo> appMap = new HashMap<>();

    public final boolean isFlag4Set() {
        return (disableFlags & 0b00000100) != 0;
    }

    public final boolean isFlag1Set() {
        return (disableFlags & 0b00000001) != 0;
    }

    public final boolean isFlag2Set() {
        return (disableFlags & 0b00000010) != 0;
    }

    public final boolean isNoFlags() {
        return disableFlags == 0b00000000;
    }

    /**
     * When two entries share an appId, the later one replaces the earlier in appMap; after the
     * list is cleared, appMap alone holds the entries.
     */
    @Override
    public void afterParseJson(JSONObject json) {
        super.afterParseJson(json);

        // Index the parsed list by app id, then drop the list
        if (appList != null) {
            for (CrashMonitorInfo crashMonitorInfo : appList) {
                appMap.put(crashMonitorInfo.appId, crashMonitorInfo);
            }
            appList.clear();
        }
    }

    /**
     * A null or empty appId skips the direct lookup and goes straight to the fallback key; the
     * result is null when neither key is present.
     */
    @Nullable
    public final CrashMonitorInfo findAppConfig(String appId) {
        CrashMonitorInfo crashMonitorInfo = null;
        if (appMap != null) {
            if (!TextUtils.isEmpty(appId) ) {
                crashMonitorInfo = appMap.get(appId);
            }
            if (crashMonitorInfo == null) {
                crashMonitorInfo = appMap.get(StringHelper.getString(""));
            }
        }
        return crashMonitorInfo;
    }
}
