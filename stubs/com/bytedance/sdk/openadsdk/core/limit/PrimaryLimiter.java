// Stand-in for the ad SDK's primary request limiter: no ad is requested, so nothing is limited and no limit value is held.
package com.bytedance.sdk.openadsdk.core.limit;

public class PrimaryLimiter {
    private static final PrimaryLimiter INSTANCE = new PrimaryLimiter();

    public static PrimaryLimiter getInstance() {
        return INSTANCE;
    }

    public boolean isAllowed(String function) {
        return false;
    }

    public boolean isActive() {
        return false;
    }

    public String getValue() {
        return null;
    }
}
