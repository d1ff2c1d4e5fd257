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

    private static volatile com.bytedance.msdk.core.config.AdConfig config;
    private static final com.bytedance.msdk.monitor.RuntimeInfo RUNTIME_INFO = new com.bytedance.msdk.monitor.RuntimeInfo();

    // The SDK's config holder, made on first use.
    public static com.bytedance.msdk.core.config.AdConfig getConfig() {
        if (config == null) {
            synchronized (AdManager.class) {
                if (config == null) {
                    config = new com.bytedance.msdk.core.config.AdConfig();
                }
            }
        }
        return config;
    }

    public static Context getAppContext() {
        return getContext();
    }

    private static final com.bytedance.msdk.request.loader.Fetcher<com.bytedance.msdk.report.ReportRecord> FETCHER =
            new com.bytedance.msdk.request.loader.AdRequestClient();

    // The report sender: the SDK's report client (its server address is empty here, so no report leaves the device).
    public static com.bytedance.msdk.request.loader.Fetcher<com.bytedance.msdk.report.ReportRecord> getFetcher() {
        return FETCHER;
    }

    public static com.bytedance.msdk.monitor.RuntimeInfo getRuntimeInfo() {
        return RUNTIME_INFO;
    }

    public com.bytedance.msdk.core.adinfo.AdSlotConfig findSlotConfig(String slotId, int sortType, int take) {
        return getConfig().getSlotConfig(slotId, sortType, take);
    }

    public AdBidInfo getAdInfo(String adnName) {
        return getConfig().getAdapterInfo(adnName);
    }

    public boolean isEnabled(String adnName) {
        return getConfig().isAdnEnabled(adnName);
    }

    /** The SDK is never initialised, so it has no app id, custom values, extra info or ad records, and keeps no stats. */
    public String getAppId() {
        return "";
    }

    public String getCustomParams() {
        return "";
    }

    public String getExtraInfo() {
        return "";
    }

    public java.util.Map<String, com.bytedance.msdk.core.adinfo.AdRecord> getAdRecords() {
        return java.util.Collections.emptyMap();
    }

    public boolean isStatsEnabled() {
        return false;
    }

    public boolean isInStatsPeriod(long age) {
        return false;
    }

    public boolean isLoadBlocked(String slotId, String key, int count) {
        return false;
    }

    // The bid config of the SDK's config, once it is ready; the bid filter is on while there is one.
    public com.bytedance.msdk.core.bidding.BidConfig getBidConfig() {
        return getConfig().getBidInfoIfReady();
    }

    public boolean isBidFilterEnabled() {
        return getBidConfig() != null;
    }

    // The SDK is never initialised, so no extra bid values are sent.
    public boolean isExtrasEnabled() {
        return false;
    }

    // No server settings: reports go in batches of the event queue's own size, and encryption is not switched off.
    public int getBatchSize() {
        return 0;
    }

    public boolean isEncryptDisabled() {
        return false;
    }

    // The SDK is never initialised: no config version, request tag, start delay or ad-network flags were handed in.
    public String getConfigVersion() {
        return "";
    }

    public String getRequestTag() {
        return "";
    }

    public long getDelayMillis(int adType, String slotId) {
        return 0L;
    }

    public java.util.Map<String, Integer> getPrimaryFlags() {
        return java.util.Collections.emptyMap();
    }

    public java.util.Map<String, Integer> getSecondaryFlags() {
        return java.util.Collections.emptyMap();
    }

    // Whether a slot may be asked with this type, and whether this ad type is allowed, by the SDK's config.
    public boolean isSlotTypeMatched(String slotId, int adType) {
        return getConfig().isPlacementAllowed(slotId, adType);
    }

    public boolean isAdTypeEnabled(int adType) {
        com.bytedance.msdk.core.config.AdConfig config = getConfig();
        switch (adType) {
            case 1:
                return config.isTypeOneAllowed();
            case 2:
                return config.isTypeTwoAllowed();
            case 3:
                return config.isTypeThreeAllowed();
            case 5:
                return config.isTypeFiveAllowed();
            case 7:
                return config.isTypeSevenAllowed();
            case 8:
                return config.isTypeEightAllowed();
            case 10:
                return config.isTypeTenAllowed();
            default:
                return config.isOtherTypeAllowed();
        }
    }

    // The SDK is never initialised, so no bid cache is switched on.
    public boolean isBidCacheEnabled() {
        return false;
    }

    public boolean isBiddingCacheEnabled() {
        return isBidCacheEnabled();
    }

    // No server setting limits loads to the waterfall only.
    public boolean isWaterfallOnly() {
        return false;
    }

    // The slot config the SDK's config holds under this key, type and take.
    public com.bytedance.msdk.core.adinfo.AdSlotConfig getAdnConfig(String key, int adType, int take) {
        return findSlotConfig(key, adType, take);
    }

    // The SDK is never initialised: it is not ready, and no bid-price, show-info or event report is switched on.
    public boolean isSdkReady() {
        return false;
    }

    public boolean isWinPriceReportEnabled() {
        return false;
    }

    public boolean isPriceDisturbEnabled() {
        return false;
    }

    public boolean isLossPriceReportEnabled() {
        return false;
    }

    public boolean isShowInfoEnabled() {
        return false;
    }

    public boolean isEventReportEnabled() {
        return false;
    }

    // The application the SDK runs in, from its context.
    public static class AppHolder {
        public static android.app.Application getApplication() {
            Context context = getContext();
            Context app = context == null ? null : context.getApplicationContext();
            return app instanceof android.app.Application ? (android.app.Application) app : null;
        }
    }
}
