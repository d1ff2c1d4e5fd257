/*
 * Enforces a minimum interval per placement and ad type, using CacheEntry records held by
 * LocalCacheStore. checkInterval reads the entry and allows a request only when the current time
 * is past savedTime plus maxAge. When it blocks, it records the time elapsed since the save in the
 * timestamps map, which getTimestamp later reads. recordAsync, run on a handler, writes the
 * current time as the entry's saved time, and later checkInterval calls measure from that time.
 * updateRecord compares a fresh entry's value with the stored one to decide whether the caller
 * should persist it through saveRecord.
 */
package com.bytedance.msdk.core.cache;

import android.text.TextUtils;

import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.util.ThreadHelper;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 管理固定时间间隔记录
 */
public class IntervalManager {
    /**
     * The tag is a StringHelper prefix joined to the simple class name, so every log line from
     * this class shares it.
     */
    public static final String TAG = StringHelper.getString("") + IntervalManager.class.getSimpleName();

    /**
     * Concurrent because the handler thread and request threads both reach this singleton. A value
     * is written only when a check is blocked, so it holds the elapsed time at the most recent
     * block.
     */
    public Map<String, Long> timestamps = new ConcurrentHashMap<>(); // placementId + adType => 距上次保存的时长

    public static IntervalManager getInstance() {
        return IntervalManager.InstanceHolder.getInstance();
    }

    private IntervalManager() {

    }

    /**
     * The JVM initialises this holder class once, on first access, so the single instance is
     * created lazily and under the JVM's class-init lock.
     */
    public static class InstanceHolder {
        public static IntervalManager instance = new IntervalManager();

        public static IntervalManager getInstance() {
            return instance;
        }
    }

    private void storeTimestamp(String placementId, String adType, long savedTime) {
        LocalCacheStore.getInstance().updateTimestampFor(placementId, adType, savedTime);
    }

    /**
     * Returns true when a request may go ahead; a missing or invalid entry, or one with no saved
     * time, means no interval applies.
     */
    public boolean checkInterval(String placementId, String adType) {
        Logger2.logVerbose(TAG, StringHelper.getString("") + placementId + StringHelper.getString("") + adType);
        CacheEntry entry = getRecord(placementId, adType);
        if (entry == null || !entry.isValid() || !entry.hasSavedTime()) {
            return true;
        }

        long currentTime = new Date().getTime();
        long savedTime = entry.getSavedTime();

        // maxAge is added directly to a millisecond timestamp, so it must be in milliseconds.
        // Example: savedTime 10000 and maxAge 5000 give an expiry of 15000.
        long expiredTimestamp = entry.getSavedTime() + entry.getMaxAge();
        Logger2.logVerbose(TAG, StringHelper.getString("") + TimeUtils.formatTime(currentTime) + StringHelper.getString("") + TimeUtils.formatTime(savedTime)
                + StringHelper.getString("") + entry.getMaxAge() + StringHelper.getString("") + TimeUtils.formatTime(expiredTimestamp));

        // The bound is inclusive. With expiry 15000, a check at 12000 or at 15000 is blocked, and
        // a check at 15001 passes.
        if (currentTime <= expiredTimestamp) {
            // In the example, a check at 12000 stores 2000. A passing check leaves any older value
            // in place.
            timestamps.put(UiStringHelper.appendDecodedStringAndBuild("", UiStringHelper.newBuilderWithString(placementId), adType), currentTime - savedTime);
            return false;
        }

        return true;
    }

    public CacheEntry getRecord(String placementId, String adType) {
        return LocalCacheStore.getInstance().queryRecord(placementId, adType);
    }

    public long getTimestamp(String placementId, String adType) {
        Long timestamp = timestamps.get(UiStringHelper.newBuilderWithString(placementId).append(StringHelper.getString("")).append(adType).toString());
        // -2 means no blocked check has been recorded for this placement and type.
        return timestamp == null ? -2 : timestamp;
    }

    /**
     * 以placementId和adType为key做更新，相同的话不更新
     */
    public boolean updateRecord(CacheEntry newEntry) {
        // A null candidate is never saved.
        if (newEntry == null) {
            return false;
        }

        // A true result tells the caller to save newEntry.
        CacheEntry entry = getRecord(newEntry.getSlotId(), newEntry.getAdType());
        if (entry == null) {
            Logger2.logVerbose(TAG, StringHelper.getString(""));
            return true; // 本地无记录，保存新的
        }

        // An empty value removes the stored record and returns false, so nothing is kept for this
        // slot afterwards. LocalCacheStore.put also ignores entries with empty values.
        if (TextUtils.isEmpty(newEntry.getValue())) {
            Logger2.logVerbose(TAG, StringHelper.getString(""));
            delete(newEntry.getSlotId(), newEntry.getAdType());
            return false;
        } else {
            // An identical value keeps the stored entry, including its saved time, so a running
            // interval is not restarted.
            if (TextUtils.equals(entry.getValue(), newEntry.getValue())) {
                Logger2.logVerbose(TAG, StringHelper.getString("") + entry.getValue() + StringHelper.getString(""));
                return false;
            } else {
                Logger2.logVerbose(TAG, StringHelper.getString("") + entry.getValue() + StringHelper.getString("") + newEntry.getValue());
                // The old record is removed so the new one can take its place. The new entry's
                // saved time then replaces the old one.
                delete(newEntry.getSlotId(), newEntry.getAdType());
                return true;
            }
        }
    }

    public void delete(String placementId, String adType) {
        LocalCacheStore.getInstance().removeRecord(placementId, adType);
    }

    public void saveRecord(CacheEntry entry) {
        LocalCacheStore.getInstance().put(entry);
    }

    /**
     * The timestamp is taken when the runnable runs, not when it is posted. No time is written for
     * an invalid or missing entry.
     */
    public void recordAsync(final String placementId, final String adType) {
        ThreadHelper.postToHandler(new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder(StringHelper.getString(""));
                UiStringHelper.appendDecodedTwoStrings(builder, placementId, "");
                Logger2.logVerbose(TAG, builder.append(adType).toString());
                CacheEntry entry = getRecord(placementId, adType);
                if (entry == null || !entry.isValid()) {
                    return;
                }
                Date date = new Date();
                Logger2.logVerbose(TAG, StringHelper.getString("") + TimeUtils.formatTime(date.getTime()));
                storeTimestamp(placementId, adType, date.getTime());
            }
        });
    }
}
