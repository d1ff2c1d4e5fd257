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
    public Context context;

    public BidCache(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    private JSONObject toJson(BidInfo bidInfo, boolean isSaveHighHcCpmPrice) {
        if (bidInfo != null) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(StringHelper.getString(""), bidInfo.getCacheKey());
                boolean highEcpm = bidInfo.isHighEcpm();
                jSONObject.put(highEcpm ? StringHelper.getString("") : StringHelper.getString(""), highEcpm ? bidInfo.getHighEcpmData() : bidInfo.getData());
                jSONObject.put(StringHelper.getString(""), bidInfo.getCount());
                jSONObject.put(StringHelper.getString(""), isSaveHighHcCpmPrice ? bidInfo.getHighCpmPrice() : bidInfo.getCpmPrice());
                return jSONObject;
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
        }
        return null;
    }

    private BidInfo parseBid(String str, boolean queryHighHc) {
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                String[] parts = jSONObject.getString(StringHelper.getString("")).split(StringHelper.getString(""));
                String str3 = parts.length > 0 ? parts[0] : "";
                String str2 = parts.length > 1 ? parts[1] : "";
                String highEcpmData;
                String data;
                if (queryHighHc) {
                    highEcpmData = jSONObject.getString(StringHelper.getString(""));
                    data = "";
                } else {
                    data = jSONObject.getString(StringHelper.getString(""));
                    highEcpmData = "";
                }
                int intValue = jSONObject.getInt(StringHelper.getString(""));
                String string = jSONObject.getString(StringHelper.getString(""));
                return new BidInfo(str3, str2, data, highEcpmData, intValue, string);
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
        }
        return null;
    }

    private void storeBid(BidInfo bidInfo) {
        if (context != null && bidInfo != null) {
            CacheStats store = CacheStats.getStore(StringHelper.getString("") + bidInfo.getWaterfallCacheKey(), context);
            JSONObject json = toJson(bidInfo, false);
            if (json != null) {
                store.put(bidInfo.getCacheKey(), json.toString());
            }
        }
    }

    @Override
    public synchronized void delete(String str) {
        if (context != null && !TextUtils.isEmpty(str)) {
            CacheStats.getStore(StringHelper.getString("") + str, context).remove(str);
        }
    }

    @Override
    public synchronized BidInfo query(String str) {
        if (context == null) {
            return null;
        }
        return parseBid(CacheStats.getStore(StringHelper.getString("") + str, context).getString(str, ""), false);
    }

    public synchronized void cacheBid(BidInfo bidInfo) {
        if (context != null && bidInfo != null) {
            CacheStats store = CacheStats.getStore(StringHelper.getString("") + bidInfo.getWaterfallCacheKey(), context);
            String c = bidInfo.getCacheKey();
            JSONObject json = toJson(bidInfo, true);
            if (json != null) {
                store.put(c, json.toString());
            }
        }
    }

    @Override
    public synchronized void delete(String waterfallCacheKey, String mergeHighecpmAbTestTag) {
        if (context != null && !TextUtils.isEmpty(waterfallCacheKey) && !TextUtils.isEmpty(mergeHighecpmAbTestTag)) {
            CacheStats.getStore(StringHelper.getString("") + waterfallCacheKey, context).remove(waterfallCacheKey + StringHelper.getString("") + mergeHighecpmAbTestTag);
        }
    }

    @Override
    public synchronized BidInfo query(String waterfallCacheKey, String mergeHighecpmAbTestTag) {
        if (context == null) {
            return null;
        }
        return parseBid(CacheStats.getStore(StringHelper.getString("") + waterfallCacheKey, context).getString(waterfallCacheKey + StringHelper.getString("") + mergeHighecpmAbTestTag, ""), true);
    }

    @Override
    public void insert(Object value) {
        saveBid((BidInfo) value);
    }

    public synchronized void saveBid(BidInfo bidInfo) {
        if (bidInfo != null) {
            storeBid(bidInfo);
        }
    }

    @Override
    public void cacheBid(Object value) {
        cacheBid((BidInfo) value);
    }
}
