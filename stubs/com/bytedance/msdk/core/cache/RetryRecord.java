// Stand-in for the mediation SDK's retry rule of a config: its key, how often it may retry, how often it did, and until when.
package com.bytedance.msdk.core.cache;

public class RetryRecord {
    private final String key;
    private final int maxRetryCount;
    private final long intervalMillis;
    private int retryCount;
    private long expireTime;

    public RetryRecord(String key, int maxRetryCount, long intervalMillis) {
        this.key = key;
        this.maxRetryCount = maxRetryCount;
        this.intervalMillis = intervalMillis;
    }

    public String getKey() {
        return key;
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
