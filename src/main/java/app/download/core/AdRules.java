/*
 * Decides which ad source in a slot's list may be tried next, and records shows and failures.
 * State lives in SharedPreferences plus an in-memory set, per slot, of indexes already handed out.
 * findNextIndex combines the per-source checks: a pause after repeated failures of a unit, a show
 * cap, and a minimum interval since the last show. recordShow stamps the show time and clears the
 * slot's handed-out set, so selection can start again from the top.
 */
package app.download.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Show counts sit under KEY_PREFIX + slot + index, show times (seconds) beside them under the index -1 - index.
public class AdRules {

    public static final String KEY_PREFIX = StringHelper.getString("");

    public static final int MAX_TIMEOUTS = 3;

    /**
     * One hour. Together with MAX_TIMEOUTS, a unit pauses for an hour once it has three recorded
     * failures.
     */
    public static final long PAUSE_SECONDS = 60 * 60;

    public static final AdRules instance = new AdRules();

    /**
     * Guarded by synchronizing on the map itself. It is held only in memory, so it starts empty in
     * each new process, unlike the preference counters.
     */
    private static final Map<String, Set<Integer>> retried = new HashMap<>();

    public Context getContext() {
        return AppInitializer.Holder.INSTANCE.application;
    }

    public static SharedPreferences getPreferences() {
        return instance.getContext().getSharedPreferences(StringHelper.getString(""), Context.MODE_PRIVATE);
    }

    private static String slotKey(String slotId, int index) {
        // Time keys use -1 - index, which is always negative (0 becomes -1, 2 becomes -3), so they
        // never clash with count keys, which use index 0 and up.
        return KEY_PREFIX + StringHelper.getString("") + slotId + StringHelper.getString("") + index;
    }

    public static boolean canLoadSlot(String slotId, int index, int limit) {
        // A limit of 0 or less means no cap. With limit 3, a stored count of 2 passes and a count
        // of 3 fails.
        return limit <= 0 || SharedPrefs.getIntPref(slotKey(slotId, index), 0) < limit;
    }

    public static boolean canShowSlot(String configValue, int interval, String slotId, int index) {
        // An interval of 0 or less disables the check. Otherwise, with the last show at second
        // 1000 and interval 30, second 1020 gives a gap of 20 and fails, while 1030 passes. A slot
        // never shown reads 0 and passes.
        if (interval <= 0) {
            return true;
        }
        long lastShow = SharedPrefs.getIntPref(slotKey(slotId, -1 - index), 0);
        return System.currentTimeMillis() / 1000L - lastShow >= interval;
    }

    public static void recordShow(String slotId, int index) {
        SharedPrefs.putIntPref(slotKey(slotId, -1 - index), (int) (System.currentTimeMillis() / 1000L));
        synchronized (retried) {
            retried.remove(slotId);
        }
    }

    /**
     * Returns -1 for a null flow or when nothing is eligible. Each eligible index is returned at
     * most once per slot until recordShow clears the set: with three eligible sources, calls give
     * 0, 1, 2, then -1. The set is checked and updated inside the lock, so concurrent callers
     * never get the same index.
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

    public static boolean isSkipped(AdConfig2.AdConfigItem item) {
        if (item == null || item.adUnitId == null) {
            return false;
        }
        // A unit with fewer than three recorded failures is never paused.
        if (getPreferences().getInt(item.adUnitId, 0) < MAX_TIMEOUTS) {
            return false;
        }
        // The unit stays paused for under an hour after its last failure: after the third failure
        // at second t, t+1800 is skipped and t+3600 is not. The count is not reset when the pause
        // ends, so the next failure pauses the unit again at once.
        return System.currentTimeMillis() / 1000L - SharedPrefs.getIntPref(item.adUnitId, 0) < PAUSE_SECONDS;
    }

    public static void handleFailure(AdConfig2.AdConfigItem item) {
        if (item == null || item.adUnitId == null) {
            return;
        }
        SharedPreferences preferences = getPreferences();
        // The failure count lives in this class's preferences, while the failure time goes through
        // SharedPrefs under the same unit id.
        preferences.edit().putInt(item.adUnitId, preferences.getInt(item.adUnitId, 0) + 1).apply();
        SharedPrefs.putIntPref(item.adUnitId, (int) (System.currentTimeMillis() / 1000L));
    }

    public static void handleImpression(AdConfig2.AdConfigItem item) {
        if (item == null || item.adUnitId == null) {
            return;
        }
        // Clears only the failure count. The stored failure time remains but has no effect,
        // because isSkipped checks the count first.
        getPreferences().edit().remove(item.adUnitId).apply();
    }

    /**
     * markLoaded and markShown both reset the unit's failure count through handleImpression.
     */
    public static void markLoaded(AdConfig2.AdConfigItem item) {
        handleImpression(item);
    }

    public static void markShown(AdConfig2.AdConfigItem item) {
        handleImpression(item);
    }

    public static boolean isValid(AdRequestContext context) {
        return context != null && context.layoutId != 0;
    }

    // mode 1 shows the ad at once, 2 keeps it in the cache
    public static boolean isModeSupported(int mode) {
        return mode == 1 || mode == 2;
    }
}
