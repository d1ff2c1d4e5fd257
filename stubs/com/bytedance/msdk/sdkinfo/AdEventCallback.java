// Stand-in for the ad mediation SDK's ad event record: no ad is shown, so every field is empty but the extra values the SDK adds.
package com.bytedance.msdk.sdkinfo;

public class AdEventCallback {
    public String getPlatform() {
        return "";
    }

    public String getAdSlotId() {
        return "";
    }

    public String getRequestId() {
        return "";
    }

    public int getResultCode() {
        return 0;
    }

    public String getErrorMessage() {
        return "";
    }

    public String getExtraInfo() {
        return "";
    }

    public String getSlotId() {
        return "";
    }

    public String getCacheKey() {
        return "";
    }

    public Integer getCacheStyle() {
        return 0;
    }

    public long getCacheTime() {
        return 0L;
    }

    public boolean isDiscarded() {
        return false;
    }

    public boolean isMarkedExpired() {
        return false;
    }

    private final java.util.Map<String, Object> extraMap = new java.util.concurrent.ConcurrentHashMap<>();

    // The record's extra values, which the SDK adds to as the ad goes through it.
    public java.util.Map<String, Object> getExtraMap() {
        return extraMap;
    }
}
