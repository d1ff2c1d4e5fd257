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
}
