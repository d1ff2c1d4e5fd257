/*
 * Counts ad events in a static three-level table and exports it as nested JSON. recordBySlot takes
 * an event name and an ad, and maps the name to one of eleven record methods. Each of those calls
 * increment: the ad's status code is the outer key, a string read from the ad is the middle key,
 * and a fixed string picked by that method is the inner key. increment creates missing levels on
 * demand, and toJson copies the table level for level into a JSONObject. Nothing here clears the
 * table, so counts keep adding up across calls.
 */
package com.bytedance.sdk.openadsdk.analytics.report;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.plugin.PluginService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class EventCounter {

    /**
     * Maps an outer key to a middle key, then to an inner key, then to a count. For example, two
     * increment calls with keys a, b, c leave {a={b={c=2}}}.
     */
    public static Map<String, Map<String, Map<String, Integer>>> counters = new HashMap<>();

    /**
     * The first argument becomes the outer key and the second the middle key of increment. The
     * inner key is a fixed string picked by this method, which is the only thing that sets one
     * record method apart from another.
     */
    public static void recordSeventhType(String slotId, String category) {
        increment(slotId, category, StringHelper.getString(""));
    }

    public static void recordSixthType(String slotId, String category) {
        increment(slotId, category, StringHelper.getString(""));
    }

    public static void recordNinthType(String slotId, String category) {
        increment(slotId, category, StringHelper.getString(""));
    }

    /**
     * Returns an empty object when nothing has been counted yet.
     */
    public static JSONObject toJson() {
        JSONObject result = new JSONObject();
        if (counters.isEmpty()) {
            return result;
        }
        // A failure part-way through is logged, and the partly filled result is still returned, so
        // it may hold fewer groups than the table does.
        try {
            for (Map.Entry<String, Map<String, Map<String, Integer>>> entry : counters.entrySet()) {
                String group = entry.getKey();
                Map<String, Map<String, Integer>> slotMap = entry.getValue();

                JSONObject groupObj = new JSONObject();
                // A null middle-level map is still exported, as an empty JSON object, so its outer
                // key stays visible in the output.
                if (slotMap != null) {
                    for (Map.Entry<String, Map<String, Integer>> slotEntry : slotMap.entrySet()) {
                        String categoryKey = slotEntry.getKey();
                        Map<String, Integer> categoryMap = slotEntry.getValue();

                        JSONObject categoryObj = new JSONObject();
                        // In the same way, a null count map leaves its middle key mapped to {}
                        // rather than dropped.
                        if (categoryMap != null) {
                            for (Map.Entry<String, Integer> catEntry : categoryMap.entrySet()) {
                                categoryObj.put(catEntry.getKey(), catEntry.getValue());
                            }
                        }
                        groupObj.put(categoryKey, categoryObj);
                    }
                }
                result.put(group, groupObj);
            }
        } catch (Exception e) {
            LogUtils.logError(e);
        }

        return result;
    }

    /**
     * Does nothing for a null or empty event name. It also does nothing when a PluginService is
     * registered and reports itself disabled. If no PluginService is found, counting goes ahead.
     */
    public static void recordBySlot(String slotId, AdModel ad) {
        if (TextUtils.isEmpty(slotId)) {
            return;
        }

        final PluginService plugin = AutoService.get(PluginService.class);
        if (plugin != null && !plugin.isEnabled()) {
            return;
        }

        try {
            // The status code becomes the outer key and the ad string read below becomes the
            // middle key, in that order, for whichever record method is chosen.
            String category = String.valueOf(AppEnvUtils.getAdStatusCode(ad));
            String slot = AppEnvUtils.getAdExtString(ad, StringHelper.getString(""));

            // Maps the event name to the index of its counter.
            int index = -1;
            // Switching on hashCode first and then confirming with equals picks the index cheaply
            // while still telling apart names that share a hash code. index stays -1 when no name
            // matches.
            switch (slotId.hashCode()) {
                case -2093321865:
                    if (slotId.equals(StringHelper.getString(""))) {
                        index = 1;
                    }
                    break;
                case -1643912491:
                    if (slotId.equals(StringHelper.getString(""))) {
                        index = 8;
                    }
                    break;
                case -1643892427:
                    if (slotId.equals(StringHelper.getString(""))) {
                        index = 5;
                    }
                    break;
                case 3529469:
                    if (slotId.equals(StringHelper.getString(""))) {
                        index = 10;
                    }
                    break;
                case 211925867:
                    if (slotId.equals(StringHelper.getString(""))) {
                        index = 3;
                    }
                    break;
                case 224898501:
                    if (slotId.equals(StringHelper.getString(""))) {
                        index = 0;
                    }
                    break;
                case 566194974:
                    if (slotId.equals(StringHelper.getString(""))) {
                        index = 6;
                    }
                    break;
                case 578633749:
                    if (slotId.equals(StringHelper.getString(""))) {
                        index = 7;
                    }
                    break;
                case 1409113254:
                    if (slotId.equals(StringHelper.getString(""))) {
                        index = 2;
                    }
                    break;
                case 1912965437:
                    if (slotId.equals(StringHelper.getString(""))) {
                        index = 9;
                    }
                    break;
                case 1925938071:
                    if (slotId.equals(StringHelper.getString(""))) {
                        index = 4;
                    }
                    break;
                default:
                    break;
            }

            // Indexes 0 to 9 go to the first through tenth record methods in order, and 10 goes to
            // record. -1 reaches default and counts nothing.
            switch (index) {
                case 0:
                    recordFirstType(category, slot);
                    break;
                case 1:
                    recordSecondType(category, slot);
                    break;
                case 2:
                    recordThirdType(category, slot);
                    break;
                case 3:
                    recordFourthType(category, slot);
                    break;
                case 4:
                    recordFifthType(category, slot);
                    break;
                case 5:
                    recordSixthType(category, slot);
                    break;
                case 6:
                    recordSeventhType(category, slot);
                    break;
                case 7:
                    recordEighthType(category, slot);
                    break;
                case 8:
                    recordNinthType(category, slot);
                    break;
                case 9:
                    recordTenthType(category, slot);
                    break;
                case 10:
                    record(category, slot);
                    break;
                default:
                    break;
            }

        } catch (Throwable e) {
            // Catching Throwable keeps any failure in reading the ad or counting inside this
            // method, where it is only logged.
            LogUtils.logError(e);
        }
    }


    public static void recordTenthType(String slotId, String category) {
        increment(slotId, category, StringHelper.getString(""));
    }

    /**
     * Reached from recordBySlot for index 10. It follows the same pattern as the other record
     * methods.
     */
    public static void record(String slotId, String category) {
        increment(slotId, category, StringHelper.getString(""));
    }

    public static void recordSecondType(String slotId, String category) {
        increment(slotId, category, StringHelper.getString(""));
    }

    public static void recordFifthType(String slotId, String category) {
        increment(slotId, category, StringHelper.getString(""));
    }

    public static void recordThirdType(String slotId, String category) {
        increment(slotId, category, StringHelper.getString(""));
    }

    public static void recordFirstType(String slotId, String category) {
        increment(slotId, category, StringHelper.getString(""));
    }

    public static void recordFourthType(String slotId, String category) {
        increment(slotId, category, StringHelper.getString(""));
    }

    public static void recordEighthType(String slotId, String category) {
        increment(slotId, category, StringHelper.getString(""));
    }

    /**
     * Walks the three levels, creating and storing an empty HashMap at each missing level before
     * going down, so the maps updated below are the ones held in the table. On an empty table,
     * increment(a, b, c) adds a→{}, then b→{}, then c→1.
     */
    public static void increment(String groupKey, String slotKey, String categoryKey) {
        Map<String, Map<String, Integer>> slotMap = counters.get(groupKey);
        if (slotMap == null) {
            slotMap = new HashMap<>();
            counters.put(groupKey, slotMap);
        }

        Map<String, Integer> categoryMap = slotMap.get(slotKey);
        if (categoryMap == null) {
            categoryMap = new HashMap<>();
            slotMap.put(slotKey, categoryMap);
        }

        // A missing count starts at 1. Otherwise the stored value is replaced by one more, so 4
        // becomes 5.
        Integer count = categoryMap.get(categoryKey);
        if (count == null) {
            categoryMap.put(categoryKey, 1);
        } else {
            categoryMap.put(categoryKey, count + 1);
        }
    }
}
