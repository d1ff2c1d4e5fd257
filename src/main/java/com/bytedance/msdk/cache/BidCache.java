/*
 * Persists bid records as JSON strings in per-waterfall key-value stores from CacheStats, and
 * reads them back as BidInfo. Each store is chosen by a fixed prefix plus the waterfall cache key.
 * Inside a store, an entry is keyed either by the bare waterfall key or by that key joined to a
 * test tag. saveBid and insert write the normal price, while cacheBid writes the high price. The
 * one-argument query reads the normal data field and the two-argument query reads the high-eCPM
 * data field. The public operations that touch the store do nothing, or return null, when no
 * context was supplied.
 */
package com.bytedance.msdk.cache;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.waterfall.CacheStats;
import com.bytedance.msdk.core.cache.BidInfo;
import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class BidCache implements CacheStore {
    /**
     * Holds the application context, or null when the constructor got null; each store operation
     * checks it first.
     */
    public Context context;

    public BidCache(Context context) {
        if (context != null) {
            // Keeping the application context rather than the caller's context avoids tying the
            // cache to a shorter-lived component.
            this.context = context.getApplicationContext();
        }
    }

    /**
     * Serializes a bid into four fields: cache key, data, count and price. Returns null for a null
     * bid or when a put throws JSONException.
     */
    private JSONObject toJson(BidInfo bidInfo, boolean isSaveHighHcCpmPrice) {
        if (bidInfo != null) {
            JSONObject json = new JSONObject();
            try {
                json.put(StringHelper.getString(""), bidInfo.getCacheKey());
                boolean highEcpm = bidInfo.isHighEcpm();
                // Both the field name and its value follow isHighEcpm: a high-eCPM bid stores
                // getHighEcpmData under one key, and any other bid stores getData under a
                // different key.
                json.put(highEcpm ? StringHelper.getString("") : StringHelper.getString(""), highEcpm ? bidInfo.getHighEcpmData() : bidInfo.getData());
                json.put(StringHelper.getString(""), bidInfo.getCount());
                // The flag only picks which price is written: cacheBid passes true for
                // getHighCpmPrice, and storeBid passes false for getCpmPrice.
                json.put(StringHelper.getString(""), isSaveHighHcCpmPrice ? bidInfo.getHighCpmPrice() : bidInfo.getCpmPrice());
                return json;
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
        }
        return null;
    }

    /**
     * Rebuilds a BidInfo from stored JSON. An empty or null string returns null, and malformed
     * JSON or a missing field is logged and also returns null.
     */
    private BidInfo parseBid(String stored, boolean queryHighHc) {
        if (!TextUtils.isEmpty(stored)) {
            try {
                JSONObject json = new JSONObject(stored);
                // The stored cache key is split on a separator into waterfall key and tag; a key
                // with a single part gets an empty tag, and parts beyond the second are ignored.
                String[] parts = json.getString(StringHelper.getString("")).split(StringHelper.getString(""));
                String waterfallCacheKey = parts.length > 0 ? parts[0] : "";
                String tag = parts.length > 1 ? parts[1] : "";
                String highEcpmData;
                String data;
                // Only the data field the caller asks for is read and the other is set empty, so a
                // high-eCPM query on an entry that holds only normal data throws, is logged, and
                // returns null.
                if (queryHighHc) {
                    highEcpmData = json.getString(StringHelper.getString(""));
                    data = "";
                } else {
                    data = json.getString(StringHelper.getString(""));
                    highEcpmData = "";
                }
                int count = json.getInt(StringHelper.getString(""));
                String cpmPrice = json.getString(StringHelper.getString(""));
                return new BidInfo(waterfallCacheKey, tag, data, highEcpmData, count, cpmPrice);
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
        }
        return null;
    }

    /**
     * Writes the normal-price form of the bid into the store for its waterfall key, using the
     * bid's cache key as the entry key.
     */
    private void storeBid(BidInfo bidInfo) {
        if (context != null && bidInfo != null) {
            CacheStats store = CacheStats.getStore(StringHelper.getString("") + bidInfo.getWaterfallCacheKey(), context);
            JSONObject json = toJson(bidInfo, false);
            if (json != null) {
                store.put(bidInfo.getCacheKey(), json.toString());
            }
        }
    }

    /**
     * Removes only the entry keyed by the bare waterfall key; tagged entries need the two-argument
     * delete. An empty key is ignored.
     */
    @Override
    public synchronized void delete(String waterfallCacheKey) {
        if (context != null && !TextUtils.isEmpty(waterfallCacheKey)) {
            CacheStats.getStore(StringHelper.getString("") + waterfallCacheKey, context).remove(waterfallCacheKey);
        }
    }

    /**
     * A missing entry reads back as an empty string, so parseBid returns null for it.
     */
    @Override
    public synchronized BidInfo query(String waterfallCacheKey) {
        if (context == null) {
            return null;
        }
        return parseBid(CacheStats.getStore(StringHelper.getString("") + waterfallCacheKey, context).getString(waterfallCacheKey, ""), false);
    }

    /**
     * Unlike saveBid, this writes the high price; otherwise it performs the same store lookup and
     * put as storeBid.
     */
    public synchronized void cacheBid(BidInfo bidInfo) {
        if (context != null && bidInfo != null) {
            CacheStats store = CacheStats.getStore(StringHelper.getString("") + bidInfo.getWaterfallCacheKey(), context);
            String cacheKey = bidInfo.getCacheKey();
            JSONObject json = toJson(bidInfo, true);
            if (json != null) {
                store.put(cacheKey, json.toString());
            }
        }
    }

    /**
     * The entry key is rebuilt as waterfall key, separator and tag, the same form that parseBid
     * splits apart. Both arguments must be non-empty.
     */
    @Override
    public synchronized void delete(String waterfallCacheKey, String mergeHighecpmAbTestTag) {
        if (context != null && !TextUtils.isEmpty(waterfallCacheKey) && !TextUtils.isEmpty(mergeHighecpmAbTestTag)) {
            CacheStats.getStore(StringHelper.getString("") + waterfallCacheKey, context).remove(waterfallCacheKey + StringHelper.getString("") + mergeHighecpmAbTestTag);
        }
    }

    /**
     * Reads the tagged entry and parses its high-eCPM data field; unlike delete, it does not check
     * the arguments for emptiness.
     */
    @Override
    public synchronized BidInfo query(String waterfallCacheKey, String mergeHighecpmAbTestTag) {
        if (context == null) {
            return null;
        }
        return parseBid(CacheStats.getStore(StringHelper.getString("") + waterfallCacheKey, context).getString(waterfallCacheKey + StringHelper.getString("") + mergeHighecpmAbTestTag, ""), true);
    }

    /**
     * Entry point for untyped callers: a non-BidInfo value throws ClassCastException, and null
     * passes through to saveBid, which ignores it.
     */
    @Override
    public void insert(Object value) {
        saveBid((BidInfo) value);
    }

    /**
     * Ignores a null bid; storeBid then also requires a context.
     */
    public synchronized void saveBid(BidInfo bidInfo) {
        if (bidInfo != null) {
            storeBid(bidInfo);
        }
    }

    /**
     * The cast makes overload resolution pick the synchronized BidInfo version instead of calling
     * this method again.
     */
    @Override
    public void cacheBid(Object value) {
        cacheBid((BidInfo) value);
    }
}
