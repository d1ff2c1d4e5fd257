// Stand-in for the mediation SDK's cached bid: the waterfall it belongs to, its tag, its data (plain or of a high price), its count and price.
package com.bytedance.msdk.core.cache;

import android.text.TextUtils;

import app.download.core.StringHelper;

public class BidInfo {
    public final String waterfallCacheKey;
    public final String tag;
    public final String data;
    public final String highEcpmData;
    public final int count;
    public final String cpmPrice;

    public BidInfo(String waterfallCacheKey, String tag, String data, String highEcpmData, int count, String cpmPrice) {
        this.waterfallCacheKey = waterfallCacheKey;
        this.tag = tag;
        this.data = data;
        this.highEcpmData = highEcpmData;
        this.count = count;
        this.cpmPrice = cpmPrice;
    }

    public String getWaterfallCacheKey() {
        return waterfallCacheKey;
    }

    /** The bid's key in its waterfall's store: the waterfall's key, then the tag. */
    public String getCacheKey() {
        return waterfallCacheKey + StringHelper.getString("") + tag;
    }

    public boolean isHighEcpm() {
        return !TextUtils.isEmpty(highEcpmData);
    }

    public String getData() {
        return data;
    }

    public String getHighEcpmData() {
        return highEcpmData;
    }

    public int getCount() {
        return count;
    }

    public String getCpmPrice() {
        return cpmPrice;
    }

    /** The price stored with a high-price bid: the bid's price. */
    public String getHighCpmPrice() {
        return cpmPrice;
    }

    // As a slot's config (waterfall key = tag + slot id): its rules and limits, filled as they are parsed.
    public final java.util.List<RetryRecord> retryRules = new java.util.ArrayList<>();
    public final java.util.List<RequestLimit> limits = new java.util.ArrayList<>();

    public String getKey() {
        return waterfallCacheKey;
    }

    public String getSlotId() {
        return waterfallCacheKey != null && tag != null && waterfallCacheKey.startsWith(tag)
                ? waterfallCacheKey.substring(tag.length()) : waterfallCacheKey;
    }

    public String getAdType() {
        return String.valueOf(count);
    }

    public String getConfig() {
        return cpmPrice;
    }

    public String getVersion() {
        return data;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(waterfallCacheKey);
    }

    public java.util.List<RetryRecord> getRetryRules() {
        return retryRules;
    }

    public boolean hasRetryRules() {
        return !retryRules.isEmpty();
    }

    public java.util.List<RequestLimit> getLimits() {
        return limits;
    }
}
