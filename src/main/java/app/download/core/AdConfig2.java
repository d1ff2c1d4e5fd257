package app.download.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The ad config that AdConfigManager loads (gson): its values by key, the ad slots with the flow of ad sources each
 * asks in turn, the ad networks' cache lifetimes and the bottom ads shown when no source fills.
 */
public class AdConfig2 implements Tag {

    public String version;
    /** Seconds between refreshes of this config (ConfigCallback). */
    public int mUpdateInterval;
    public HashMap<String, String> mValues;
    public List<AdPlacementConfig> mSlotInfoList;
    public ArrayList<DspInfo> mDspInfoList;
    public BottomBean bottomBean;

    public boolean isValid() {
        return mSlotInfoList != null;
    }

    public String getValue(String key) {
        return mValues == null ? null : mValues.get(key);
    }

    public AdPlacementConfig getSlot(String slotId) {
        if (mSlotInfoList == null) {
            return null;
        }
        for (AdPlacementConfig slot : mSlotInfoList) {
            if (slot != null && slot.slotId != null && slot.slotId.equals(slotId)) {
                return slot;
            }
        }
        return null;
    }

    /** An ad slot: whether it is on, how its ads are cached and loaded, and the flow of sources it asks in turn. */
    public static class AdPlacementConfig {
        public String slotId;
        public String slotName;
        public boolean isSlotEnable;
        public int cacheStrategy;
        public int loadStrategy;
        public boolean isUseCursor;
        public int adBestLineLow;
        public int adBestLineHigh;
        public int mPreloaDnFlow = 1;
        public List<AdConfigItem> mSequenceFlow;

        /** Smart ranking of the sources by their results: load strategy 2. */
        public boolean isEnabled() {
            return loadStrategy == 2;
        }

        public boolean useCursor() {
            return isUseCursor;
        }
    }

    /**
     * One ad source of a slot's flow: its network name, ad unit, ad size, show cap (priority) and least interval in
     * seconds between two shows (limit), as NativeAdController hands them to AdRules.
     */
    public static class AdConfigItem {
        public String name;
        public String adUnitId;
        /** The ad network and unit the splash falls back to when its own source fills nothing. */
        public String bottomAdnName;
        public String adBottomUnitId;
        public int width;
        public int height;
        public int priority;
        public int limit;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getPriority() {
            return priority;
        }

        public int getLimit() {
            return limit;
        }
    }

    /** An ad network and how long (seconds) its loaded ads stay usable. */
    public static class DspInfo {
        public String name;
        public long mLifetime;
    }

    /** The bottom ads: an image (with the app it guides to) shown when no source of a native or interstitial slot fills. */
    public static class BottomBean {
        public boolean isEnableNativeBottom;
        public String nativeBottomImgUrl;
        public String nativeGuidePackageName;
        public String nativeGuidePackageUrl;
        public boolean isEnableInterBottom;
        public String interBottomImgUrl;
    }
}
