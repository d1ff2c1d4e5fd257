/*
 * Keeps a counter per id in a key-value store that is created on first use, keyed by a fixed
 * prefix joined to the id. isUnderLimit compares the stored count with MAX_COUNT, increment adds
 * one, clearCount writes zero, and resetCount sends an event message through handler 4 before
 * clearing. Each method that reads or writes the store calls ensureCache first. If the factory
 * gives no store, reads count as 0, so the id is under the limit, and writes are skipped.
 */
package com.bytedance.sdk.openadsdk.core.live.util;

import android.util.SparseArray;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.CacheFactory;
import com.bytedance.sdk.openadsdk.message.EventMessage;

import java.util.function.Function;

import app.download.core.StringHelper;

public class LiveCounterCache {

    /**
     * Shared by all callers and null until ensureCache obtains a store.
     */
    public static KeyValueStore cache;

    private static final int MAX_COUNT = 5;

    public static boolean isUnderLimit(String id) {
        ensureCache();
        KeyValueStore store = LiveCounterCache.cache;
        // String.valueOf turns a null id into the text "null" for the key. With no store the count
        // is 0. A count of 4 passes and 5 does not. No try block here, so store errors reach the
        // caller.
        int value = store != null ? store.getInt(StringHelper.getString("").concat(String.valueOf(id)), 0) : 0;
        return value < MAX_COUNT;
    }

    public static void resetCount(String id) {
        reportEvent();
        clearCount(id);
    }

    /**
     * Sends a code-100 message that expects no result and ignores what apply returns. A missing
     * handler sends nothing, and any Throwable is logged.
     */
    public static void reportEvent() {
        try {
            Function<SparseArray<Object>, Object> handler = SdkSettings2.getInstance().getHandler(4);
            if (handler != null) {
                SparseArray<Object> array = EventMessage.obtain()
                        .setCode(100)
                        .setResultType(Void.class)
                        .put(0, StringHelper.getString(""))
                        .build();
                handler.apply(array);
            }
        } catch (Throwable tr) {
            LogUtils.logException(tr);
        }
    }

    public static void increment(String id) {
        ensureCache();
        try {
            if (cache != null) {
                int value = cache.getInt(StringHelper.getString("").concat(String.valueOf(id)), 0);
                // A missing entry reads as 0, so the first call stores 1.
                cache.putInt(StringHelper.getString("").concat(String.valueOf(id)), value + 1);
            }
        } catch (Throwable tr) {
            LogUtils.logException(tr);
        }
    }

    /**
     * While the factory keeps returning null, each later call asks it again.
     */
    public static void ensureCache() {
        if (cache == null) {
            cache = CacheFactory.getStore(StringHelper.getString(""));
        }
    }

    public static void clearCount(String id) {
        ensureCache();
        try {
            if (cache != null) {
                cache.putInt(StringHelper.getString("").concat(String.valueOf(id)), 0);
            }
        } catch (Throwable tr) {
            LogUtils.logException(tr);
        }
    }
    // Members that callers use and this piece lacks: plain values.
    public static boolean isAllowed(java.lang.String p0) { return false; }
    public static void onRejected(java.lang.String p0) {}
    public static void onRequestEnd(java.lang.String p0) {}
    public static void onRequestStart(java.lang.String p0) {}
    // (end of added members)
}
