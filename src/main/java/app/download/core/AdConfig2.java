/*
 * Holds one parsed ad configuration: a version, an update interval, a string map, per-slot lists
 * of ad sources, DSP entries and fallback display settings. Callers find a slot by id with getSlot
 * and read free-form settings with getValue. Both return null instead of throwing when the backing
 * collection is absent.
 */
package app.download.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdConfig2 implements Tag {

    public String version;
    public int mUpdateInterval;
    public HashMap<String, String> mValues;
    public List<AdPlacementConfig> mSlotInfoList;
    public ArrayList<DspInfo> mDspInfoList;
    public BottomBean bottomBean;

    /**
     * Only checks that the slot list exists, so an empty list still counts as valid.
     */
    public boolean isValid() {
        return mSlotInfoList != null;
    }

    public String getValue(String key) {
        return mValues == null ? null : mValues.get(key);
    }

    /**
     * Linear scan that returns the first slot whose id equals slotId. Null entries and entries
     * without an id are skipped, and a null slotId never matches.
     */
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

    public static class AdPlacementConfig {
        public String slotId;
        public String slotName;
        public boolean isSlotEnable;
        public int cacheStrategy;
        public int loadStrategy;
        public boolean isUseCursor;
        public int adBestLineLow;
        public int adBestLineHigh;
        /**
         * Starts at 1, unlike the other numeric fields, which start at 0.
         */
        public int mPreloaDnFlow = 1;
        /**
         * AdRules.findNextIndex takes a list of this item type and keys its stored counters by
         * position, so reordering entries changes which stored counts apply to them.
         */
        public List<AdConfigItem> mSequenceFlow;

        /**
         * True only when loadStrategy equals 2; for example, loadStrategy 1 gives false.
         */
        public boolean isEnabled() {
            return loadStrategy == 2;
        }

        public boolean useCursor() {
            return isUseCursor;
        }
    }

    // priority is the show cap, limit the least interval in seconds between two shows
    public static class AdConfigItem {
        public String name;
        public String adUnitId;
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

    public static class DspInfo {
        public String name;
        public long mLifetime;
    }

    public static class BottomBean {
        public boolean isEnableNativeBottom;
        public String nativeBottomImgUrl;
        public String nativeGuidePackageName;
        public String nativeGuidePackageUrl;
        public boolean isEnableInterBottom;
        public String interBottomImgUrl;
    }
}
