/*
 * Tracks retry limits per placement and ad type using BidInfo records from RetryStore. checkRetry
 * walks each RetryRecord. A record still inside its window blocks once its count reaches the
 * maximum, and the rule key and count are saved for getRetryInfo. An expired record is reset to
 * count 0 with a fresh window. scheduleRetry runs on the handler thread and increments every rule
 * whose count is below its maximum, so checkRetry and scheduleRetry together form the limit.
 * updateRecord compares versions to decide whether a new BidInfo should be saved, which saveRecord
 * passes to AdCacheManager.
 */
package com.bytedance.msdk.core.cache;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.util.ThreadHelper;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 管理重试记录
 */
public class RetryManager {
    public static final String TAG = StringHelper.getString("") + RetryManager.class.getSimpleName();

    /**
     * The count is stored as a decimal string, for example "3".
     */
    public Map<String, Pair<String, String>> retryRecords = new ConcurrentHashMap<>(); // placementId + adType => Pair(ruleKey, count)

    public static RetryManager getInstance() {
        return RetryManager.InstanceHolder.getInstance();
    }

    private RetryManager() {

    }

    public static class InstanceHolder {
        public static RetryManager instance = new RetryManager();

        public static RetryManager getInstance() {
            return instance;
        }
    }

    private BidInfo getRecord(String placementId, String adType) {
        return RetryStore.getInstance().queryRecord(placementId, adType);
    }

    /**
     * Both helpers only delegate to RetryStore. The ruleKey selects the rule inside the BidInfo.
     */
    void storeRetryCount(BidInfo info, String ruleKey, int retryTimes) {
        RetryStore.getInstance().storeRetryCount(info, ruleKey, retryTimes);
    }

    void storeRetryTime(BidInfo info, String ruleKey, long intervalMillis) {
        RetryStore.getInstance().storeRetryTime(info, ruleKey, intervalMillis);
    }

    /**
     * Returns true when a retry is allowed; no record or no rules means allowed. The loop stops at
     * the first rule still in its window whose count has reached its maximum. Example: count 3
     * with maximum 3 returns false and saves (key, "3"), while count 2 lets the loop continue.
     */
    public boolean checkRetry(String placementId, String adType) {
        Logger2.logVerbose(TAG, StringHelper.getString("") + placementId + StringHelper.getString("") + adType);
        BidInfo info = getRecord(placementId, adType);
        if (info == null || !info.hasRetryRules()) {
            return true;
        }

        for (RetryRecord item : info.getRetryRules()) {

            Date now = new Date();
            Logger2.logVerbose(TAG, StringHelper.getString("") + placementId + StringHelper.getString("") + adType + StringHelper.getString("") + now.getTime() + StringHelper.getString("") + item.getExpireTime());

            if (now.getTime() <= item.getExpireTime()) { // 没过期，才可以继续重试
                if (item.getRetryCount() >= item.getMaxRetryCount()) {
                    Logger2.logVerbose(TAG, StringHelper.getString("") + placementId + StringHelper.getString("") + adType + StringHelper.getString("") + item.getKey() + StringHelper.getString("") + item.getRetryCount());
                    retryRecords.put(UiStringHelper.appendDecodedStringAndBuild("", UiStringHelper.newBuilderWithString(placementId), adType), new Pair<>(item.getKey(), "" + item.getRetryCount()));
                    return false; // 如果达到最大重试次数，则直接返回false
                } else {
                    Logger2.logVerbose(TAG, StringHelper.getString("") + placementId + StringHelper.getString("") + adType + StringHelper.getString("") + item.getKey() + StringHelper.getString("") + item.getRetryCount());
                }
            } else {
                // The expired rule restarts with count 0 and a new window from TimeUtils.toMillis
                // of its interval. It does not block this call.
                storeRetryCount(info, item.getKey(), 0);
                storeRetryTime(info, item.getKey(), TimeUtils.toMillis(item.getIntervalMillis()));
                Logger2.logVerbose(TAG, StringHelper.getString("") + item.getKey());
            }
        }

        return true;
    }

    public Pair<String, String> getRetryInfo(String placementId, String adType) {
        // Returns null when no blocked check has been recorded for this placement and type.
        return retryRecords.get(UiStringHelper.newBuilderWithString(placementId).append(StringHelper.getString("")).append(adType).toString());
    }

    /**
     * A true result tells the caller to save newInfo. Unlike IntervalManager.updateRecord, a
     * differing version leaves the stored record in place here.
     */
    public boolean updateRecord(BidInfo newInfo) {
        if (newInfo == null) {
            return false;
        }

        BidInfo info = getRecord(newInfo.getSlotId(), newInfo.getAdType());
        if (info == null) {
            Logger2.logVerbose(TAG, StringHelper.getString(""));
            return true; // 本地无记录，保存新的
        }

        // An empty version deletes the stored record, using the stored record's own slot and type.
        if (TextUtils.isEmpty(newInfo.getVersion())) {
            Logger2.logVerbose(TAG, StringHelper.getString(""));
            delete(info.getSlotId(), info.getAdType());
            return false;
        } else {
            if (TextUtils.equals(info.getVersion(), newInfo.getVersion())) {
                Logger2.logVerbose(TAG, StringHelper.getString("") + info.getVersion() + StringHelper.getString(""));
                return false;
            } else {
                Logger2.logVerbose(TAG, StringHelper.getString("") + info.getVersion() + StringHelper.getString("") + newInfo.getVersion());
                return true;
            }
        }
    }

    public BidInfo findRecord(String key) {
        return RetryStore.getInstance().findRecord(key);
    }

    /**
     * The key is resolved to a slot and type first; an unknown key does nothing.
     */
    public void removeRecord(String key) {
        BidInfo info = findRecord(key);
        if (info != null) {
            delete(info.getSlotId(), info.getAdType());
        }
    }

    public void delete(String placementId, String adType) {
        RetryStore.getInstance().removeRecord(placementId, adType);
    }

    public void saveRecord(BidInfo info) {
        // Saving goes through AdCacheManager rather than straight to RetryStore.
        AdCacheManager.getInstance().saveAdConfig(info);
    }

    /**
     * Runs later on the handler, so a checkRetry made right after may still see the old counts.
     */
    public void scheduleRetry(final String placementId, final String adType) {
        ThreadHelper.postToHandler(new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder(StringHelper.getString(""));
                UiStringHelper.appendDecodedTwoStrings(builder, placementId, "");
                Logger2.logVerbose(TAG, builder.append(adType).toString());
                BidInfo info = getRecord(placementId, adType);
                if (info == null || !info.hasRetryRules()) {
                    return;
                }

                for (RetryRecord item : info.getRetryRules()) {
                    // Counts stop at the maximum. Example: with maximum 3, count 2 becomes 3, and
                    // a later call leaves it at 3 until checkRetry resets the rule after its
                    // window.
                    if (item.getRetryCount() < item.getMaxRetryCount()) {
                        storeRetryCount(info, item.getKey(), item.getRetryCount() + 1);
                    }
                }
            }
        });
    }
}
