// Stand-in for the mediation SDK's cached ad: the event record of the loaded ad it holds, the slot it was loaded for,
// when it was loaded, and whether it was taken out of the cache or used.
package com.bytedance.msdk.core.preload;

import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

public class AdLoadInfo {
    public AdEventCallback ad;
    public AdEventCallback adCallback;
    public final long loadTime;
    public final AdSlot2 adSlot;
    private boolean taken;
    private long takenTime;
    private boolean used;

    public AdLoadInfo(AdEventCallback ad, long loadTime, AdSlot2 adSlot) {
        this.ad = ad;
        this.adCallback = ad;
        this.loadTime = loadTime;
        this.adSlot = adSlot;
    }

    public AdSlot2 getAdSlot() {
        return adSlot;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public boolean isTaken() {
        return taken;
    }

    public void setTaken(boolean taken) {
        this.taken = taken;
        if (taken) {
            takenTime = System.currentTimeMillis();
        }
    }

    public long getTakenTime() {
        return takenTime;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    // An entry holds a loaded ad that is not used yet.
    public boolean isValid() {
        return ad != null && !used;
    }

    // When the entry went into the cache: its load time.
    public long getCacheTime() {
        return loadTime;
    }

    // The extra data the entry was cached with (none unless set), and the ad network it came from.
    public static class Extra {
        public final String data;

        public Extra(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }
    }

    public Extra extra;

    public Extra getExtra() {
        return extra;
    }

    public String getSourceName() {
        return ad == null ? null : ad.getAdnName();
    }
}
