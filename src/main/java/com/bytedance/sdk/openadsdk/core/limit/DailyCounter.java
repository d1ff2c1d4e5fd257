/*
 * Counts events per type per calendar day in a key-value store, where each type maps to a JSON
 * string holding one date key and its count. incrementCount bumps today's count, and recordShow
 * simply delegates to it. isLimitReached compares today's count with the daily limit from
 * settings.
 */
package com.bytedance.sdk.openadsdk.core.limit;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.appenv.CacheFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 单日子max上限控制
 */
public class DailyCounter {

    public static void recordShow(String str) {
        incrementCount(str);
    }

    /**
     * Returns false for an empty type, no stored entry, a limit of zero or less, or any error, so
     * missing data never blocks. Example: limit 3 with stored {today:3} gives true.
     */
    public static boolean isLimitReached(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        try {
            KeyValueStore cache = CacheFactory.getStore(StringHelper.getString(""));
            String json = cache.getString(type, "");
            if (TextUtils.isEmpty(json)) {
                return false;
            }
            int limit = SdkContext.getSettings().getDailyLimit();
            if (limit <= 0) {
                return false;
            }

            JSONObject jsonObject = new JSONObject(json);
            // A count saved under an earlier date is not found here, so a new day reads 0.
            int count = jsonObject.optInt(getDateKey(), 0);
            return count >= limit;
        } catch (Exception e) {
            // Ignore
        }
        return false;
    }

    public static void incrementCount(String biddingType) {
        if (TextUtils.isEmpty(biddingType)) {
            return;
        }

        KeyValueStore cache = CacheFactory.getStore(StringHelper.getString(""));
        try {
            String existing = cache.getString(biddingType, "");
            JSONObject jsonObject = TextUtils.isEmpty(existing) ? new JSONObject() : new JSONObject(existing);

            String todayKey = getDateKey();
            int currentCount = jsonObject.optInt(todayKey, 0);

            // The new object holds only today's key, so older dates are dropped. For example,
            // {yesterday:5} becomes {today:1}.
            JSONObject result = new JSONObject();
            result.put(todayKey, currentCount + 1);

            cache.putString(biddingType, result.toString());
        } catch (Exception e) {
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String getDateKey() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(StringHelper.getString(""));
            return sdf.format(new Date(System.currentTimeMillis()));
        } catch (Exception e) {
        }
        return null;
    }
}
