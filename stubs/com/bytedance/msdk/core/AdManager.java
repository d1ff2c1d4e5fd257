// Stand-in for the ad mediation SDK's manager: the SDK is never initialised, so it holds no context and no key.
package com.bytedance.msdk.core;

import com.bytedance.msdk.core.adinfo.AdBidInfo;

import android.content.Context;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private static final AdSettings SETTINGS = new AdSettings();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public static AdSettings getSettings() {
        return SETTINGS;
    }

    public static Context getContext() {
        return hc.getContext();
    }

    public String getPublicKey() {
        return "";
    }

    public Object getAdapter(String name, int type, int version) {
        return null;
    }

    /** The SDK is never initialised, so it has no bid information for any report. */
    public AdBidInfo getBidInfo(String key) {
        return null;
    }

    /** The SDK is never initialised, so it allows no ad network. */
    public boolean isAllowed(String slotId) {
        return false;
    }

    /** The SDK is never initialised, so it is off, has no strategy or records for any ad network, and bids with none. */
    public boolean isEnabled() {
        return false;
    }

    public com.bytedance.msdk.core.adinfo.AdStrategy getStrategy(String adnName) {
        return null;
    }

    public java.util.List<com.bytedance.msdk.core.adinfo.AdRecord> getRecords(String adType) {
        return java.util.Collections.emptyList();
    }

    public boolean isBiddingAdn(String adnName) {
        return false;
    }
}
