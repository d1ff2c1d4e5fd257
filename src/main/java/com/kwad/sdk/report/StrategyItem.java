/*
 * Model of one sampling strategy parsed from JSON: a rate, an action type, a DeviceFilter that
 * tests the current device and a ContextFilter that tests an event's page, action and event keys.
 * Every filter list is built from a JSON string array. An absent array leaves an empty list and an
 * absent filter object leaves the lists null, and SampleManager treats both cases as matching
 * everything. DeviceFilter caches its match result in state, so each parsed filter is evaluated
 * against the device only once.
 */
package com.kwad.sdk.report;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class StrategyItem implements JsonModel {

    public DeviceFilter deviceFilter;
    public ContextFilter contextFilter;
    public double sampleRate;
    public int actionType;

    @Override
    public final JSONObject toJson() {
        return null;
    }

    public final void parseJson(@Nullable JSONObject json) {
        if (json != null) {
            // optDouble with no fallback gives NaN when the key is missing; NaN fails
            // SampleManager's rate > 0 test, so such a strategy is never selected.
            this.sampleRate = json.optDouble(StringHelper.getString(""));
            // Defaults to 1; SampleManager only tells 2 apart from every other value.
            this.actionType = json.optInt(StringHelper.getString(""), 1);
            // Both filters are created even when their JSON objects are absent, so after a
            // non-null input they are never null.
            this.deviceFilter = new DeviceFilter();
            this.deviceFilter.parseJson(json.optJSONObject(StringHelper.getString("")));
            this.contextFilter = new ContextFilter();
            this.contextFilter.parseJson(json.optJSONObject(StringHelper.getString("")));
        }
    }

    public static final class ContextFilter implements JsonModel {

        public List<String> blacklist;
        public List<String> keywords;
        public List<String> whitelist;

        @Override
        public final JSONObject toJson() {
            return null;
        }

        /**
         * Each list is created again on every call, so parsing a second time replaces the earlier
         * entries instead of adding to them.
         */
        public final void parseJson(@Nullable JSONObject json) {
            if (json != null) {
                this.whitelist = new ArrayList();

                JSONArray whitelistArray = json.optJSONArray(StringHelper.getString(""));
                if (whitelistArray != null) {
                    for (int i = 0; i < whitelistArray.length(); i++) {
                        // optString stores non-string elements in their string form, so numbers in
                        // the array are compared as text.
                        this.whitelist.add(whitelistArray.optString(i));
                    }
                }

                this.blacklist = new ArrayList();

                JSONArray blacklistArray = json.optJSONArray(StringHelper.getString(""));
                if (blacklistArray != null) {
                    for (int i = 0; i < blacklistArray.length(); i++) {
                        this.blacklist.add(blacklistArray.optString(i));
                    }
                }

                this.keywords = new ArrayList();

                JSONArray keywordsArray = json.optJSONArray(StringHelper.getString(""));
                if (keywordsArray != null) {
                    for (int i = 0; i < keywordsArray.length(); i++) {
                        this.keywords.add(keywordsArray.optString(i));
                    }
                }
            }
        }
    }

    public static final class DeviceFilter implements JsonModel {

        /**
         * Values for state: UNSET until SampleManager first evaluates the filter, then ENABLED or
         * DISABLED.
         */
        public static int ENABLED = 1;

        public static int DISABLED = 0;

        public static int UNSET = -1;

        public List<String> appIds;

        public List<String> sdkVersions;

        public List<String> deviceIds;
        /**
         * Starts at UNSET and parseJson never changes it, so each newly parsed filter is evaluated
         * once when first used.
         */
        public int state = UNSET;

        /**
         * True only for ENABLED; UNSET and DISABLED both read as false, which is why SampleManager
         * checks for UNSET before trusting this.
         */
        public final boolean isEnabled() {
            return state == ENABLED;
        }

        public final void setEnabled(boolean enabled) {
            state = enabled ? ENABLED : DISABLED;
        }

        @Override
        public final JSONObject toJson() {
            return null;
        }

        /**
         * Same array-to-list parsing as ContextFilter, but these lists are compared with the
         * device's app id, SDK version and identifiers instead of event keys.
         */
        public final void parseJson(@Nullable JSONObject json) {
            if (json != null) {
                this.appIds = new ArrayList();

                JSONArray appIdsArray = json.optJSONArray(StringHelper.getString(""));
                if (appIdsArray != null) {
                    for (int i = 0; i < appIdsArray.length(); i++) {
                        this.appIds.add(appIdsArray.optString(i));
                    }
                }

                this.sdkVersions = new ArrayList();

                JSONArray sdkVersionsArray = json.optJSONArray(StringHelper.getString(""));
                if (sdkVersionsArray != null) {
                    for (int i = 0; i < sdkVersionsArray.length(); i++) {
                        this.sdkVersions.add(sdkVersionsArray.optString(i));
                    }
                }

                this.deviceIds = new ArrayList();

                JSONArray deviceIdsArray = json.optJSONArray(StringHelper.getString(""));
                if (deviceIdsArray != null) {
                    for (int i = 0; i < deviceIdsArray.length(); i++) {
                        this.deviceIds.add(deviceIdsArray.optString(i));
                    }
                }
            }
        }
    }
}
