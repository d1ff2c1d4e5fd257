package app.download.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The ad layer's rules for which source of a slot's flow may be asked: a show cap per slot and source index, a
 * least interval between two shows, one retry per source between shows, and a pause for a source that keeps timing out.
 * Show counts sit in SharedPrefs under KEY_PREFIX + slot + index (the callers add one per show), show times (seconds)
 * beside them under the index -1 - index; a source's timeouts in a row sit in this class's own preferences under its
 * ad unit id (CacheCleaner drops the ids that left the ad config) and the time of its last timeout in SharedPrefs.
 */
public class AdRules {

    public static final String KEY_PREFIX = StringHelper.getString("");

    /** Timeouts in a row after which a source is paused. */
    public static final int MAX_TIMEOUTS = 3;

    /** How long a paused source stays paused. */
    public static final long PAUSE_SECONDS = 60 * 60;

    public static final AdRules instance = new AdRules();

    /** The source indexes of each slot retried since the slot's last show. */
    private static final Map<String, Set<Integer>> retried = new HashMap<>();

    public Context getContext() {
        return AppInitializer.Holder.INSTANCE.application;
    }

    public static SharedPreferences getPreferences() {
        return instance.getContext().getSharedPreferences(StringHelper.getString(""), Context.MODE_PRIVATE);
    }

    private static String slotKey(String slotId, int index) {
        return KEY_PREFIX + StringHelper.getString("") + slotId + StringHelper.getString("") + index;
    }

    /** Whether the source at index of the slot is still under its show cap (a cap of 0 or less is no cap). */
    public static boolean canLoadSlot(String slotId, int index, int limit) {
        return limit <= 0 || SharedPrefs.getIntPref(slotKey(slotId, index), 0) < limit;
    }

    /** Whether the interval (seconds) since the last show of the source at index of the slot has passed. */
    public static boolean canShowSlot(String configValue, int interval, String slotId, int index) {
        if (interval <= 0) {
            return true;
        }
        long lastShow = SharedPrefs.getIntPref(slotKey(slotId, -1 - index), 0);
        return System.currentTimeMillis() / 1000L - lastShow >= interval;
    }

    /** Records a show of the source at index of the slot; the slot's sources may be retried again. */
    public static void recordShow(String slotId, int index) {
        SharedPrefs.putIntPref(slotKey(slotId, -1 - index), (int) (System.currentTimeMillis() / 1000L));
        synchronized (retried) {
            retried.remove(slotId);
        }
    }

    /**
     * Once every source of the flow has been asked: the first source that the rules let through and that has not been
     * retried since the slot's last show, or -1.
     */
    public static int findNextIndex(String configValue, List<AdConfig2.AdConfigItem> flow, String slotId) {
        if (flow == null) {
            return -1;
        }
        for (int index = 0; index < flow.size(); index++) {
            AdConfig2.AdConfigItem item = flow.get(index);
            if (item == null || isSkipped(item) || !canLoadSlot(slotId, index, item.getPriority())
                    || !canShowSlot(configValue, item.getLimit(), slotId, index)) {
                continue;
            }
            synchronized (retried) {
                Set<Integer> indexes = retried.get(slotId);
                if (indexes == null) {
                    indexes = new HashSet<>();
                    retried.put(slotId, indexes);
                }
                if (indexes.add(index)) {
                    return index;
                }
            }
        }
        return -1;
    }

    /** Whether the source is paused after timing out MAX_TIMEOUTS times in a row. */
    public static boolean isSkipped(AdConfig2.AdConfigItem item) {
        if (item == null || item.adUnitId == null) {
            return false;
        }
        if (getPreferences().getInt(item.adUnitId, 0) < MAX_TIMEOUTS) {
            return false;
        }
        return System.currentTimeMillis() / 1000L - SharedPrefs.getIntPref(item.adUnitId, 0) < PAUSE_SECONDS;
    }

    /** A timeout of the source. */
    public static void handleFailure(AdConfig2.AdConfigItem item) {
        if (item == null || item.adUnitId == null) {
            return;
        }
        SharedPreferences preferences = getPreferences();
        preferences.edit().putInt(item.adUnitId, preferences.getInt(item.adUnitId, 0) + 1).apply();
        SharedPrefs.putIntPref(item.adUnitId, (int) (System.currentTimeMillis() / 1000L));
    }

    /** The source answered: its timeouts are forgotten. */
    public static void handleImpression(AdConfig2.AdConfigItem item) {
        if (item == null || item.adUnitId == null) {
            return;
        }
        getPreferences().edit().remove(item.adUnitId).apply();
    }

    public static void markLoaded(AdConfig2.AdConfigItem item) {
        handleImpression(item);
    }

    public static void markShown(AdConfig2.AdConfigItem item) {
        handleImpression(item);
    }

    /** Whether a request can be made for the context: it names the layout that the ad is bound to. */
    public static boolean isValid(AdRequestContext context) {
        return context != null && context.layoutId != 0;
    }

    /** Whether a request's load mode is one the ad layer serves: 1 shows the ad at once, 2 keeps it in the cache. */
    public static boolean isModeSupported(int mode) {
        return mode == 1 || mode == 2;
    }
}
