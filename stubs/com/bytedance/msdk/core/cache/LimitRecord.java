// Stand-in for the mediation SDK's request limit record: the ad unit that may not be asked again before a time, and why.
package com.bytedance.msdk.core.cache;

public class LimitRecord {
    public final String adType;
    public final String slotId;
    public final long expireTime;
    public final String description;

    public LimitRecord(String adType, String slotId, long expireTime, String description) {
        this.adType = adType;
        this.slotId = slotId;
        this.expireTime = expireTime;
        this.description = description;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return adType + " " + slotId + " " + expireTime + " " + description;
    }
}
