// Stand-in for the mediation SDK's config-request statistics: keeps the last outcome of each kind of request in memory.
package com.bytedance.msdk.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheStats {
    public static final class Outcome {
        public final boolean success;
        public final long duration;
        public final String message;

        Outcome(boolean success, long duration, String message) {
            this.success = success;
            this.duration = duration;
            this.message = message;
        }
    }

    private static final Map<String, Outcome> last = new ConcurrentHashMap<>();

    public static void record(String name, boolean success, long duration, String message) {
        last.put(name == null ? "" : name, new Outcome(success, duration, message));
    }

    public static Outcome get(String name) {
        return last.get(name == null ? "" : name);
    }

    // The last report upload's outcome and the last logged event, in memory.
    private static volatile Outcome lastUpload;
    private static volatile org.json.JSONObject lastEvent;

    public static void recordUpload(boolean success, int count, String tag, long duration, String message) {
        lastUpload = new Outcome(success, duration, message);
    }

    public static Outcome getLastUpload() {
        return lastUpload;
    }

    public static void logEvent(org.json.JSONObject event) {
        lastEvent = event;
    }
}
