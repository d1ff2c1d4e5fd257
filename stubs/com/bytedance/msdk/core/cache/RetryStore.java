// Stand-in for the mediation SDK's retry store: the configs kept by slot id and ad type, with their retry counts and
// reset times, in memory.
package com.bytedance.msdk.core.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RetryStore {
    private static final RetryStore INSTANCE = new RetryStore();
    private final Map<String, BidInfo> records = new ConcurrentHashMap<>();

    public static RetryStore getInstance() {
        return INSTANCE;
    }

    private static String key(String slotId, String adType) {
        return slotId + "_" + adType;
    }

    public void saveRecord(BidInfo info) {
        if (info != null) {
            records.put(key(info.getSlotId(), info.getAdType()), info);
        }
    }

    public BidInfo queryRecord(String slotId, String adType) {
        return records.get(key(slotId, adType));
    }

    public BidInfo findRecord(String key) {
        for (BidInfo info : records.values()) {
            if (info.getKey() != null && info.getKey().equals(key)) {
                return info;
            }
        }
        return null;
    }

    public void removeRecord(String slotId, String adType) {
        records.remove(key(slotId, adType));
    }

    public void storeRetryCount(BidInfo info, String ruleKey, int retryCount) {
        if (info == null) {
            return;
        }
        for (RetryRecord record : info.getRetryRules()) {
            if (record.getKey() != null && record.getKey().equals(ruleKey)) {
                record.setRetryCount(retryCount);
            }
        }
        for (RequestLimit limit : info.getLimits()) {
            if (limit.getName() != null && limit.getName().equals(ruleKey)) {
                limit.setRequestCount(retryCount);
            }
        }
    }

    public void storeRetryTime(BidInfo info, String ruleKey, long time) {
        if (info == null) {
            return;
        }
        for (RetryRecord record : info.getRetryRules()) {
            if (record.getKey() != null && record.getKey().equals(ruleKey)) {
                record.setExpireTime(time);
            }
        }
        for (RequestLimit limit : info.getLimits()) {
            if (limit.getName() != null && limit.getName().equals(ruleKey)) {
                limit.setExpireTime(time);
            }
        }
    }
}
