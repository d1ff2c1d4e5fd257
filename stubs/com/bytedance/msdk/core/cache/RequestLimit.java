// Stand-in for the mediation SDK's request limit of a config: its name, how many requests it allows, how many were made,
// and when the count resets.
package com.bytedance.msdk.core.cache;

public class RequestLimit {
    private final String name;
    private final int maxRequests;
    private final long resetInterval;
    private int requestCount;
    private long expireTime;

    public RequestLimit(String name, int maxRequests, long resetInterval) {
        this.name = name;
        this.maxRequests = maxRequests;
        this.resetInterval = resetInterval;
    }

    public String getName() {
        return name;
    }

    public int getMaxRequests() {
        return maxRequests;
    }

    public long getResetInterval() {
        return resetInterval;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
