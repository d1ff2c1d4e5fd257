// Stand-in for the mediation SDK's launch statistics: a named preference store (com.bytedance.msdk.storage.CacheStats)
// plus, in memory, each init step's duration and each kind's history of events.
package com.bytedance.msdk.stats;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheStats extends com.bytedance.msdk.storage.CacheStats {
    private static final Map<String, Long> durations = new ConcurrentHashMap<>();
    private static final Map<String, List<Long>> histories = new ConcurrentHashMap<>();

    public CacheStats(String name, Context context) {
        super(name, context);
    }

    public static void recordDuration(String key, long duration) {
        if (key != null) {
            durations.put(key, duration);
        }
    }

    public static void recordHistory(String kind, long time) {
        if (kind == null) {
            return;
        }
        List<Long> history = histories.get(kind);
        if (history == null) {
            history = new ArrayList<>();
            histories.put(kind, history);
        }
        synchronized (history) {
            history.add(time);
        }
    }

    public static String getHistory(String kind) {
        List<Long> history = kind == null ? null : histories.get(kind);
        if (history == null) {
            return "";
        }
        synchronized (history) {
            return history.toString();
        }
    }

    public static JSONObject getSummary() {
        if (durations.isEmpty()) {
            return null;
        }
        return new JSONObject(new java.util.HashMap<String, Object>(durations));
    }

    public static void appendLaunchStats(Map<String, Object> extra) {
        if (extra != null) {
            extra.putAll(durations);
        }
    }

    public static void appendHitStats(Map<String, Object> extra) {
        if (extra != null) {
            for (Map.Entry<String, List<Long>> entry : histories.entrySet()) {
                extra.put(entry.getKey(), entry.getValue().size());
            }
        }
    }

    // The events that were left out of an upload, for the session report.
    public static org.json.JSONArray getRecords() {
        return new org.json.JSONArray(com.bytedance.msdk.support.CacheStats.getRecords());
    }
}
