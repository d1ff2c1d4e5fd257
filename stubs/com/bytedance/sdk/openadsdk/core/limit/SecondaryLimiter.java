// Stand-in for the ad SDK's secondary request limiter: no ad is requested, so nothing is limited and no limit value is held.
package com.bytedance.sdk.openadsdk.core.limit;

public class SecondaryLimiter {
    private static final SecondaryLimiter INSTANCE = new SecondaryLimiter();

    public static SecondaryLimiter getInstance() {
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
