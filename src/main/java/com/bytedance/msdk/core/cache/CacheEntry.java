/*
 * Holds one cached value with its maximum age and saved time, both parsed from text in the
 * constructors. AdCacheManager reads these fields to judge expiry and change. An empty value or
 * zero max age makes the entry invalid, and a zero saved time means none was recorded.
 */
package com.bytedance.msdk.core.cache;

import android.text.TextUtils;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class CacheEntry extends ConfigItem {
    /**
     * 0 means no saved time, and it is also the result when the time text cannot be parsed.
     */
    public long savedTime = 0L;
    public long maxAge = 0L;
    public String value;

    public CacheEntry(String key, String identifier, String cacheName, String adType, int adId, String retryCount, String cacheValue) {
        super(key, identifier, cacheName, adType, adId);

        try {
            // A null or non-numeric retryCount makes parseLong throw, so maxAge stays 0 and the
            // entry is invalid.
            maxAge = Long.parseLong(retryCount);
        } catch (Exception e) {
            // keeps 0 when the value is not a number
        }
        value = cacheValue;
    }

    public CacheEntry(String key, String identifier, String cacheName, String adType, int adId, String retryCount, String cacheValue, String cacheTime) {
        this(key, identifier, cacheName, adType, adId, retryCount, cacheValue);

        // Set to 0 before parsing, so an unparsable cacheTime such as "abc" yields no saved time.
        savedTime = 0L;
        try {
            savedTime = Long.parseLong(cacheTime);
        } catch (Exception e) {
            // keeps 0 when the value is not a number
        }

    }

    public void setSavedTime(long cacheTime) {
        savedTime = cacheTime;
    }

    @Override
    public boolean isValid() {
        // A negative max age still counts as valid, since only 0 is rejected.
        return !TextUtils.isEmpty(value) && maxAge != 0L;
    }

    public long getSavedTime() {
        return savedTime;
    }

    public boolean hasSavedTime() {
        return savedTime != 0L;
    }

    public String getDetail() {
        return value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(StringHelper.getString(""));
        UiStringHelper.appendCharAndDecodedString(builder, id, '\'', "");
        UiStringHelper.appendCharAndDecodedString(builder, name, '\'', "");
        builder.append(level);
        builder.append('}');
        builder.append(StringHelper.getString(""));
        UiStringHelper.appendLongAndDecodedString(builder, maxAge, "");
        UiStringHelper.appendCharAndDecodedString(builder, value, '\'', "");
        return builder.append(savedTime).append('}').toString();
    }

    public long getMaxAge() {
        return maxAge;
    }

    public String getAdType() {
        return getType();
    }

    public String getCacheKey() {
        return getKey();
    }

    // The entry's id is its namespace (the slot key) followed by the slot id.
    public String getSlotId() {
        // Example: id "slot42" with name "slot" gives "42". If either is null or id does not start
        // with name, id is returned whole.
        return id != null && name != null && id.startsWith(name) ? id.substring(name.length()) : id;
    }
}
