// Stand-in for the ad mediation SDK's core: the SDK is never initialised, so its key suffix and cache root are empty.
package com.bytedance.msdk.core;

public class MsdkCore {
    private static final MsdkCore INSTANCE = new MsdkCore();
    private static final Config CONFIG = new Config();

    public static MsdkCore getInstance() {
        return INSTANCE;
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public String getKeySuffix() {
        return "";
    }

    public static class Config {
        public String getCacheRoot() {
            return "";
        }

        public android.util.SparseArray<Object> sparseArray() {
            return new android.util.SparseArray<>();
        }

        // Never initialised: no app key, not the network-one mode, no timeout set.
        public String getAppKey() {
            return "";
        }

        public boolean isNetworkOne() {
            return false;
        }

        public long getTimeoutValue() {
            return 0L;
        }
    }

    public String getDefaultSlotId() {
        return "";
    }

    public boolean isModernMode() {
        return false;
    }

    public String getAppName() {
        return "";
    }

    public String getExtraInfo() {
        return "";
    }

    public String getOptionalExtra() {
        return "";
    }

    /** Answers unpaid. */
    public boolean isPaid() {
        return false;
    }

    public int getTitleBarTheme() {
        return 0;
    }

    public boolean isAllowShowNotify() {
        return false;
    }

    public boolean isDebug() {
        return false;
    }

    public int[] getDirectDownloadNetworkType() {
        return new int[0];
    }

    public boolean isSupportMultiProcess() {
        return false;
    }

    public String getKeywords() {
        return "";
    }

    public Object getCustomController() {
        return null;
    }

    private final java.util.Map<String, Float> slotValues = new java.util.concurrent.ConcurrentHashMap<>();

    // The weight value last worked out for each slot, read back for the slot's report.
    public void onValue(String slotId, float value) {
        if (slotId != null) {
            slotValues.put(slotId, value);
        }
    }

    public Float getSlotReport(String slotId) {
        return slotId == null ? null : slotValues.get(slotId);
    }

    // The SDK is never initialised: no start delay and no install time were handed in.
    public long getDelayMillis() {
        return 0L;
    }

    public long getInstallTime() {
        return 0L;
    }

    // The SDK's context: the one AdManager holds.
    public static android.content.Context getContext() {
        return AdManager.getContext();
    }

    // The SDK is never initialised: no app settings, ids, session, keys or data provider were handed in, and no
    // broadcast, debug mode or privacy limit is set. A pending config handed in is kept until it is read.
    private volatile org.json.JSONObject pendingConfig;

    public static Config getMsdkConfig() {
        return CONFIG;
    }

    public String getAppId() {
        return "";
    }

    public String getCustomDeviceId() {
        return "";
    }

    public Object getDataProvider() {
        return null;
    }

    public String getExtraData() {
        return "";
    }

    public java.util.List<String> getKeyList() {
        return java.util.Collections.emptyList();
    }

    public com.bytedance.msdk.api.common.AdRequestInfo getRequestInfo() {
        return null;
    }

    public String getSessionId() {
        return "";
    }

    public boolean isBroadcastEnabled() {
        return false;
    }

    public boolean isDebugMode() {
        return false;
    }

    public boolean isPrivacyRestricted() {
        return false;
    }

    public org.json.JSONObject getPendingConfig() {
        return pendingConfig;
    }

    public void setPendingConfig(org.json.JSONObject config) {
        pendingConfig = config;
    }

    // No ad-network alias was switched on at init (the SDK is never initialised).
    public boolean isAdnAliasEnabled() {
        return false;
    }

    public boolean isAlternateNaming() {
        return isAdnAliasEnabled();
    }

    // No report token was handed in.
    public String getToken() {
        return "";
    }
    // The SDK is never initialised: no request tag, no advertising id, tracking limited and not allowed, no new-user mark.
    public String getRequestTag() {
        return "";
    }

    public String getGaid() {
        return "";
    }

    public boolean isNewUser() {
        return false;
    }

    public boolean isLimitAdTracking() {
        return true;
    }

    public boolean isTrackingAllowed() {
        return false;
    }

    public boolean isAdnFlagEnabled() {
        return false;
    }
}
