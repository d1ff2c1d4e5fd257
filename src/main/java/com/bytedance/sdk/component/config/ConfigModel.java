/*
 * Holds one parsed configuration as public fields with defaults. ConfigLoader.parseConfig
 * overrides these field by field from JSON, and toString renders a one-line summary for logging.
 */
package com.bytedance.sdk.component.config;

import java.util.Map;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class ConfigModel {

    public boolean enabled = false;

    public boolean autoReport = true;

    /**
     * Null means the JSON lacked the key; toString reports it as size 0.
     */
    public Map<String, Integer> intParams = null;

    public Map<String, String> stringParams = null;

    public int maxCount = 10;

    public int minInterval = 1;

    public int retryTimes = 1;

    public int batchSize = 10;

    public int priority = 1;


    public int concurrency = 1;

    public int maxAgeSeconds = 900;

    public int expireSeconds = 120;


    public String tag = null;


    /**
     * Neither parseConfig sets level or lastUpdateTime, nor does toString print them.
     */
    public int level = 0;

    public long lastUpdateTime = 0;

    @Override
    public String toString() {
        // Appends both flags, the two map sizes and the eight int settings in field order, then
        // the tag, which shows as "null" when unset.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringHelper.getString(""));
        UiStringHelper.appendBooleanAndDecodedString(stringBuilder, enabled, "");
        UiStringHelper.appendBooleanAndDecodedString(stringBuilder, autoReport, "");
        int contentIntParamsSize = intParams != null ? intParams.size() : 0;
        UiStringHelper.appendIntAndDecodedTail(stringBuilder, contentIntParamsSize, "");
        int contentStringParamsSize = stringParams != null ? stringParams.size() :0;
        UiStringHelper.appendIntAndDecodedTail(stringBuilder, contentStringParamsSize, "");
        UiStringHelper.appendIntAndDecodedTail(stringBuilder, maxCount, "");
        UiStringHelper.appendIntAndDecodedTail(stringBuilder, minInterval, "");
        UiStringHelper.appendIntAndDecodedTail(stringBuilder, retryTimes, "");
        UiStringHelper.appendIntAndDecodedTail(stringBuilder, batchSize, "");
        UiStringHelper.appendIntAndDecodedTail(stringBuilder, priority, "");
        UiStringHelper.appendIntAndDecodedTail(stringBuilder, concurrency, "");
        UiStringHelper.appendIntAndDecodedTail(stringBuilder, maxAgeSeconds, "");
        UiStringHelper.appendIntAndDecodedTail(stringBuilder, expireSeconds, "");
        stringBuilder.append(tag);
        return stringBuilder.toString();
    }

}
